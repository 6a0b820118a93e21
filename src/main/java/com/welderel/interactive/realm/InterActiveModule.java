/*
 * Realm library module that includes all of this library's Realm model classes.
 */
package com.welderel.interactive.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class InterActiveModule{
}
