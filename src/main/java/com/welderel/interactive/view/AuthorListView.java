/*
 * Callbacks that report a loaded list of authors or the error from loading it.
 */
package com.welderel.interactive.view;

import com.welderel.interactive.entity.Author;

import java.util.List;

public interface AuthorListView {
    void showAuthorListSuccess(List<Author> authors);
    void showAuthorListFail(Throwable throwable);
}
