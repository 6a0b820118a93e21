/*
 * Request body for an ad fetch: an ext part carrying the slot id, plus an imp list that the
 * constructor fills with exactly one banner entry at position 0.
 */
package com.welderel.commot.bean;

import java.util.ArrayList;
import java.util.List;

public class AdvRequestBody {


    /**
     * imp : [{"banner":{"pos":0}}]
     */

    public AdvExt ext;
    public List<AdvImpBody> imp;

    public AdvRequestBody(AdvExt ext) {
        imp=new ArrayList<>();
        imp.clear();
        imp.add(new AdvImpBody());
        this.ext = ext;
    }

    public static class AdvExt {

        /**
         * Every AdvExt starts with this fixed ssp_id; only adslot_id varies, taken from the
         * constructor argument.
         */
        public long ssp_id = 99795589757l;
        public long adslot_id;

        public AdvExt(long adslot_id) {
            this.adslot_id = adslot_id;
        }

    }

    public static class AdvImpBody {
        public Banner banner = new Banner();

    }

    public static class Banner {
        public int pos = 0;
    }
}
