/*
 * Declares a Realm library module that covers every model class here, User included.
 */
package com.welderel.login.model;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class LoginModule {
}
