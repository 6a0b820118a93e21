/*
 * Declares an empty class with no fields or methods.
 */
package com.welderel.homepage.ui.adapter;

public class SubjectDotAdapter {
}
