/*
 * Declares an empty class with no fields or methods.
 */
package com.welderel.interactive.view;

public class PersonalItemView {
}
