/*
 * Shows one VIP trial product passed in by the caller, with its rule text and the user's claim
 * state. obtainData reads the VipTryBean and an index from the Intent and fills the header views.
 * It then asks VipTryModel for the claim record, keyed by the product's pId, and for the rule
 * text. Results come back through the VipTryDataCallback methods, and updateSelectBeanData
 * switches between the claim button and the expiry display. Tapping the claim button opens
 * VipTryGetDialog, whose confirm callback asks the model to update this product's claim status,
 * and the toolbar share entry opens ShareDialog with a fixed link, title and bundled image.
 */
package com.welderel.ui.activity.mine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welderel.R;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.VipTryBean;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.commot.utils.TimeUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ActivityMineVipTryBinding;
import com.welderel.model.VipTryModel;
import com.welderel.model.VipTrySelectBean;
import com.welderel.model.callback.user.VipTryDataCallback;
import com.welderel.model.impl.VipTryModelImpl;
import com.welderel.ui.dialog.ShareDialog;
import com.welderel.ui.dialog.VipTryGetDialog;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;

public class VipTryActivity extends ToolbarBaseActivity<ActivityMineVipTryBinding> implements VipTryDataCallback {

    // 不换行空格 / 窄空格
    private static final String firstKG = "\u00a0";
    private static final String secondKG = "\u2009";

    private VipTryGetDialog vipTryGetDialog = null;

    private boolean isLoadingData = false;

    private VipTryModel vipTryModel;

    /**
     * Product from the "vipTryBean" extra; the claim dialog callback also reads it to build the
     * status update request.
     */
    private VipTryBean myAcBean;

    /**
     * String forms of the product id and pId, set in obtainData; pId keys the first claim lookup
     * and vipTryId keys the refresh after request code 999.
     */
    private String vipTryId = "";
    private String pId = "";
    /**
     * Taken from the "index" extra, defaulting to 0, and passed to the rule request.
     */
    private int index = 0;
    private int id = 0;

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("VIP产品试用");
        baseBinding.baseRightTv.setTag(false);
        baseBinding.llShareVip.setVisibility(View.VISIBLE);
        // The share icon is tinted with the skin-aware color, so it follows the active skin
        // instead of the mipmap's own color.
        ColorStateList sysColor = SkinCompatResources.getColorStateList(getContext(), R.color.color333333);
        baseBinding.imgShareVip.setImageDrawable(UIUtil.tintDrawable(R.mipmap.icon_title_share,sysColor));
        // obtainData and initEvent both call through this model, so it must exist before either
        // runs.
        vipTryModel = new VipTryModelImpl();
    }

    @Override
    protected void obtainData() {
        Intent intent = getIntent();
        if (intent != null) {
            myAcBean = (VipTryBean) intent.getSerializableExtra("vipTryBean");
            index = intent.getIntExtra("index", 0);
        }
        // Without a product, nothing is filled in and no request is sent.
        if (myAcBean == null) return;
        vipTryId = myAcBean.getId() + "";
        pId = myAcBean.getpId() + "";
        GlideUtil.loadCornor(this, myAcBean.getRpCoverImageUrl(), viewBinding.img, 12);
        viewBinding.tvTitle.setText(myAcBean.getRpName());
        viewBinding.tvContent.setText(myAcBean.getRpAbstract());
        // The intro view is hidden when the resume text is null or empty and shown otherwise.
        if(myAcBean.getRpResume() == null || TextUtils.isEmpty( myAcBean.getRpResume())){
            viewBinding.tvIntroduce.setVisibility(View.GONE);
        }else{
            viewBinding.tvIntroduce.setText(myAcBean.getRpResume());
            viewBinding.tvIntroduce.setVisibility(View.VISIBLE);
        }
        // The claim lookup uses pId rather than the product id, and its result drives the
        // button-or-expiry switch in updateSelectBeanData.
        vipTryModel.getVipTrySelectData(this, pId, this);
        vipTryModel.getVipTryRuleData(this, index);

    }

    @Override
    protected void initEvent() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewBinding.llContent.getLayoutParams();
        // The content width is the screen width minus 168dp; on a 1080px screen at density 3 that
        // is 1080 − 504 = 576px.
        int screenWidth = StatusBarUtils.getScreenWidth(this) - UIUtil.dip2px(168.0F);
        params.width = screenWidth;
        viewBinding.llContent.setLayoutParams(params);
        vipTryGetDialog = new VipTryGetDialog(this);
        vipTryGetDialog.setVipTryGetInterface(new VipTryGetDialog.VipTryGetInterface() {
            @Override
            public void updateVipTryGetData() {
                // Confirming sends the product id, false and the pId; the list screen calls the
                // same method with true and an empty pId.
                vipTryModel.updateVipTryStatus(VipTryActivity.this, myAcBean.getId() + "", VipTryActivity.this, false, myAcBean.getpId() + "");
            }
        });
        viewBinding.tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vipTryGetDialog != null) vipTryGetDialog.show();
            }
        });
        viewBinding.tvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        baseBinding.llShareVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share image is decoded from the bundled resource again on each tap.
                Bitmap bitmap = BitmapFactory.decodeResource(VipTryActivity.this.getResources(),
                        R.mipmap.icon_yicai_vip_try);

                new ShareDialog(getContext(), "https://wxshop.example/channel/recive", bitmap, "《第一财经》杂志免费试读","注册领取7天《第一财经》杂志免费会员权益，下载APP登录后即可使用").show();
            }
        });
    }

    @Override
    protected ActivityMineVipTryBinding setContentLayout() {
        return ActivityMineVipTryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999) {
            // On return with request code 999 the claim state is fetched again, keyed by vipTryId.
            vipTryModel.getVipTrySelectData(this, vipTryId, this);
        }
    }

    @Override
    public void updateListData(ArrayList<VipTryBean> mData) {

    }

    @Override
    public void updateRuleData(String ruleData) {
        viewBinding.tvRuleDetail.setText(ruleData);
    }

    @Override
    public void updateSelectListData(ArrayList<VipTrySelectBean.ResultBean> selectData) {

    }

    @Override
    public void updateSelectBeanData(VipTrySelectBean.ResultBean mSelectBean) {
        // A null result means no claim record, so the claim button shows and both expiry views
        // hide.
        if (mSelectBean != null) {
            int maxDay = mSelectBean.getUseDays();
            String useTime = mSelectBean.getUseTime();
            String dateToRightDate = TimeUtils.dateToRightDate(useTime);
            long stamToTime = System.currentTimeMillis();
            long startToTime = TimeUtils.dateToStamp(dateToRightDate);
            long time = stamToTime - startToTime;
            // Counts whole days elapsed since the claim time, with integer division truncating. If
            // the claim was 2 days 5 hours ago, day is 2, and with useDays 7 needDay is 5, so
            // "剩余5天" shows. At 7 or more elapsed days the count is hidden.
            long day = time / 1000 / 60 / 60 / 24;
            long needDay = maxDay - day;
            if (needDay > 0) {
                viewBinding.tvEndDaynum.setText("剩余" + needDay + "天");
                viewBinding.tvEndDaynum.setVisibility(View.VISIBLE);
            } else {
                viewBinding.tvEndDaynum.setVisibility(View.GONE);
            }
            // Expiry is the claim time plus useDays days in milliseconds; 7 days adds 604,800,000
            // ms before formatting as year-month-day.
            long endTime = TimeUtils.dateToStamp(dateToRightDate) + maxDay * 24 * 3600 * 1000L;
            viewBinding.tvEndDay.setText("会员有效期至\n" + TimeUtils.longToYMD(endTime));
            // Once a claim exists the button hides and the expiry date shows, even when the
            // remaining-day count is hidden.
            viewBinding.tvGet.setVisibility(View.GONE);
            viewBinding.tvEndDay.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvGet.setVisibility(View.VISIBLE);
            viewBinding.tvEndDaynum.setVisibility(View.GONE);
            viewBinding.tvEndDay.setVisibility(View.GONE);
        }
    }


    @Override
    public void updateVipTryStatusSuccess(String vipTryStatusId) {

    }
}
