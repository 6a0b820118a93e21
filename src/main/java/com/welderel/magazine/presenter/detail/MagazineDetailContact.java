/*
 * Pairs the magazine detail View with its Presenter. The presenter loads the detail and the
 * refreshed counters, formats authors, tags and columns as CharSequences, and sends likes,
 * unlikes, comments and visit counts. The View receives each result or failure through its
 * callbacks.
 */
package com.welderel.magazine.presenter.detail;

import com.welderel.commom.base.BaseMVPView;
import com.welderel.interactive.entity.Author;
import com.welderel.interactive.entity.Column;
import com.welderel.magazine.data.MagazineDetail;

import java.util.List;

public interface MagazineDetailContact {
    interface View extends BaseMVPView<Presenter>{

        void showMagazineDetail(MagazineDetail magazineDetail);

        /**
         * MagazineDetailPresenter passes the HTTP status code here when the error carries one, and
         * 0 otherwise.
         */
        void loadFail(int code);

        void updatePartyData(MagazineDetail magazineDetail);

        void likeSuccess(int id);

        void unLikeSuccess(int id);

        void commentSuccess();

        /**
         * Called when a like, unlike or comment request fails; it carries no detail about the
         * error.
         */
        void handleFail();

    }

    interface Presenter{
        void loadRemoteData(int uuid);

        void loadPartyData(int uuid);

        CharSequence processAuthors(List<Author> authors);

        CharSequence processTags(MagazineDetail magazineDetail);

        CharSequence processColumn(Column column);

        void visitStatistics(int id);

        void likeArticle(int id);

        void unLikeArticle(int id);

        void publishComment(int id, String desc);
    }
}
