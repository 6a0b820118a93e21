/*
 * Empty class with no fields, so only its type can carry meaning.
 */
package com.welderel.commot.bean.event;

public class Login {
}
