/*
 * Cleans the user's query, then asks a SearchDocumentsModel for one page of documents and forwards
 * the list plus the X-Total header to a SearchDocumentsView. Network errors and responses without
 * a body both end in the view's accessError.
 */
package com.welderel.search.presenter.impl;

import android.content.Context;

import com.welderel.commom.entity.HttpResult;
import com.welderel.search.entity.SearchDocuments;
import com.welderel.search.model.SearchDocumentsModel;
import com.welderel.search.model.impl.SearchDocumentsModelImap;
import com.welderel.search.presenter.SearchDocumentsPresenter;
import com.welderel.search.view.SearchDocumentsView;

import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Response;

import rx.Subscriber;

public class SearchDocumentsPresenterImpl implements SearchDocumentsPresenter {
    private SearchDocumentsModel model;
    private SearchDocumentsView view;

    public SearchDocumentsPresenterImpl(SearchDocumentsView view){
        model = new SearchDocumentsModelImap();
        this.view = view;
    }

    @Override
    public void loadSearchDocuments(Context mContext, String token, int page, int per, String query, String type, boolean isClear) {
        String regEx="[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        String querys = p.matcher(query).replaceAll("").trim();
        model.loadSearchDocuments(mContext, token, page, per, querys, type, isClear, new Subscriber<Response<HttpResult<List<SearchDocuments>>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.accessError(e);
            }

            @Override
            public void onNext(Response<HttpResult<List<SearchDocuments>>> httpResultResponse) {
                // A missing body, as Retrofit gives for a non-2xx status, is routed through
                // onError as an IllegalStateException naming the code, such as "HTTP 500", and
                // getData is never reached.
                if (httpResultResponse.body() == null) {
                    onError(new IllegalStateException("HTTP " + httpResultResponse.code()));
                    return;
                }
                String count = httpResultResponse.headers().get("X-Total");
                List<SearchDocuments> searchDocumentses = httpResultResponse.body().getData();
                view.showSearchDocuments(searchDocumentses, count);
            }
        });
    }
}
