package com.welderel.model;

import java.util.List;

/**
 * The reading-time ranking of one challenge: the user's own entry and the ranked entries, longest
 * reading time first.
 */
public class ChallengeTopModel {
    public TopItem readActivityDuration;
    public List<TopItem> readActivityDurations;

    public static class TopItem {
        public String avatar;
        public String nickname;
        /** Seconds read during the challenge. */
        public int duration;

        /** Whole minutes read. For example, 150 seconds give 2. */
        public int getTime() {
            return duration / 60;
        }
    }
}
