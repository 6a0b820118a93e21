package com.welderel.view.smart;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.InputStream;

/** A contact's photo from the contacts provider. */
public class ContactImage implements SmartImage {
    private final long contactId;

    public ContactImage(long contactId, boolean isReadCache) {
        this.contactId = contactId;
    }

    @Override
    public Bitmap getBitmap(Context context, boolean isReadCache) {
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        try (InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
