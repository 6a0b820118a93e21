/*
 * Declares an empty class with no fields, methods or interfaces.
 */
package com.welderel.interactive.presenter.impl;

public class OnThirdBindImpl{
}
