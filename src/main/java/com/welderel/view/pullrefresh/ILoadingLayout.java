package com.welderel.view.pullrefresh;

/**
 * Define the behavior of LoadingLayout for {@link PullToRefreshView} and {@link PullToLoadView}
 *
 */
public interface ILoadingLayout {
    /**
     * Different states
     */
    public enum State {
        /**
         * When initialized
         */
        NONE,

        /**
         * When the UI is in a state which means that user is not interacting with the Pull-to-Refresh.
         * Init state
         */
        RESET,

        /**
         * When the UI is in a state which means that the user has pulled the Pull-to-Refresh (and is
         * still touching the screen) and the Pull-to-Refresh is not far enough to trigger a refresing.
         */
        PULL_TO_REFRESH,

        /**
         * When the UI is in a state which means that the user has pulled past the distance required to
         * initiate a refresing.
         */
        RELEASE_TO_REFRESH,

        /**
         * When the UI is in a state which means that the user has released the Pull-to-Refresh, and so
         * the UI must be left showing (which the height set), as a refresing.
         */
        REFRESHING,

        /**
         * When the UI is in the state of finished refresh
         * After refreshing, set {@link LoadingLayout}'s height as 0 to go to {@link #RESET}
         */
        @Deprecated
        LOADING,

        /**
         * Nothing more data
         */
        NO_MORE_DATA
    }

    /**
     * Call this when the UI needs to change according to state change.
     *
     * @param state - One of {@link ILoadingLayout.State}
     */
    public void setState(final State state);

    /**
     * Get current state
     */
    public State getState();

    /**
     * Updates the UI to user's Pulling events.
     *
     * @param scale - Value between 0 and 1. 0 means the user is starting to pull (therefore view
     *              should look 'empty'), 1 means the user has reached the size to initiate a refresf,
     *              and over 1 means they have pulled even more.
     *              For example, if a the Layout shows an arrow when it is small, as the user pulls
     *              more and more the arrow can be rotated to encourage them pulling further.
     *              <p/>
     *              This value is linearly increased from 0, as the user pulls the Layout.
     */
    public void onPull(float scale);

    /**
     * @return Height of our content inside the LoadingLayout. Height's are in pixels.
     */
    public int getContentSize();

}
