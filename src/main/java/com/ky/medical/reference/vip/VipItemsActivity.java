/*
 * Shows the VIP membership purchase page and acts as the view for a VIP presenter, a VIP status
 * helper and an activation-code presenter. onCreate must inflate the binding before initViews
 * runs, because every handler and callback reads the binding field and throws if it is still
 * unset. After initViews, onCreate builds the presenter and asks the status helper for the drug
 * VIP status. When showVipItems is called through the view interface, it adds one row per plan and
 * stores the chosen plan in the presenter, and the pay button later reads that choice to launch
 * PayActivity with request code 100. onResume fetches knowledge base VIP status on every resume,
 * and a successful payment result closes the page.
 */
package com.ky.medical.reference.vip;

import af.VipItemsContract;
import af.VipStatusHelper;

import com.uber.autodispose.ObservableSubscribeProxy;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.feedback.ToastUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.collections.CollectionsKt;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.CDKBean;
import com.ky.medical.reference.bean.VipItem;
import com.ky.medical.reference.bean.VipStatus;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.home.activity.ViewWebActivity;

import app.network.ApiManager2;
import app.network.BaseObserver;

import app.drug.DrugPermissionUtil;

import kotlin.text.StringsKt;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.quick.core.util.device.DensityUtil;

import app.binding3.ActivityVipItemsBinding;

import app.common.RxHelper;

import analytics.AnalyticsTracker;

import app.http2.AppUtils;
import app.http2.StatusBarUtils;
import app.http2.UrlIntents;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.loading.LoadingCallback;
import app.loading.LoadingManager;

import rx.lifecycle.LifecycleUtilsKt;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension({"SMAP\nVipItemsActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VipItemsActivity.kt\ncom/ky/medical/reference/vip/VipItemsActivity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,358:1\n1#2:359\n1924#3,3:360\n*S KotlinDebug\n*F\n+ 1 VipItemsActivity.kt\ncom/ky/medical/reference/vip/VipItemsActivity\n*L\n85#1:360,3\n*E\n"})
public final class VipItemsActivity extends BaseActivity implements VipContract.VipView, VipItemsContract.VipItemsView, CdkContract.CdkView {
    // Request code passed to startActivityForResult by both purchase buttons. onActivityResult
    // matches it against this value.
    public static final int REQUEST_CODE_PAY = 100;
    @NotNull
    public static final Companion Companion = new Companion(null);
    // Holds the plan the user has chosen. It is assigned in onCreate after initViews has already
    // installed the listeners that read it, and those listeners only run on later taps. When it is
    // unset, the null checks throw with the name "mPresenter".
    public VipContract.SelectedItemHolder presenter;
    // Switches the loading container between loading, content and retry states. It is assigned in
    // initViews, and the unset check reports it as "mLayoutMgr".
    public LoadingManager layoutManager;
    // Created in onCreate with this activity as its view. It is kept only as a reference after the
    // status request is started.
    public VipStatusHelper vipStatusHelper;
    // First knowledge base package item, set by showKnowledgeItems. The combined purchase button
    // passes it to PayActivity, so that tap depends on showKnowledgeItems having received at least
    // one item.
    public VipItem bean;
    // Set in onCreate before anything else reads it. Each access repeats the uninitialized check,
    // and that check throws when the field is still null.
    public ActivityVipItemsBinding binding;

    // Static accessor that lets the anonymous callback in onResume read the private-style binding
    // field from outside the instance.
    public static final ActivityVipItemsBinding bindingOf(VipItemsActivity vipItemsActivity) {
        return vipItemsActivity.binding;
    }

    // Static accessor used by the loading callbacks to reach the presenter from inside the
    // anonymous class.
    public static final VipContract.SelectedItemHolder presenterOf(VipItemsActivity vipItemsActivity) {
        return vipItemsActivity.presenter;
    }

    // Sets status bar styling, fills the user header and creates the loading manager. It also
    // installs click handlers for pay, combined purchase, privileges and code exchange, and
    // requires binding to be set already.
    private final void initViews() {
        // Above Android Q the status bar is given a transparent color. On Q and below, the light
        // status bar and layout-fullscreen flags are set instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            setStatusBarColor(android.R.color.transparent);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        loadUserInfo();
        
        ActivityVipItemsBinding activityVipItemsBinding = this.binding;
        if (activityVipItemsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityVipItemsBinding = null;
        }
        // Both the loading view and the retry view get a click listener that clears the
        // presenter's selection. These listeners are attached only when the manager hands back a
        // non-null view.
        LoadingManager generate = LoadingManager.create(activityVipItemsBinding.loadingContainer, new LoadingCallback() {
            @Override
            public void onLoadingClick(View view) {
                super.onLoadingClick(view);
                if (view != null) {
                    view.setOnClickListener((v) -> {
                        VipContract.SelectedItemHolder selectedItemHolder = VipItemsActivity.presenterOf(VipItemsActivity.this);
                        if (selectedItemHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                            selectedItemHolder = null;
                        }
                        selectedItemHolder.clearSelection();
                    });
                }
            }

            @Override
            public void onRetryClick(View view) {
                if (view != null) {
                    view.setOnClickListener((v) -> {
                        VipContract.SelectedItemHolder selectedItemHolder = VipItemsActivity.presenterOf(VipItemsActivity.this);
                        if (selectedItemHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                            selectedItemHolder = null;
                        }
                        selectedItemHolder.clearSelection();
                    });
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(generate, "generate(...)");
        this.layoutManager = generate;

        ActivityVipItemsBinding payButtonBinding = this.binding;
        if (payButtonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            payButtonBinding = null;
        }
        // Purchase is gated in a fixed order: a plan must be selected, the agreement checkbox must
        // be ticked, and the user must be logged in. Any failing check shows a message or starts
        // login with request 200, then returns before payment.
        payButtonBinding.btnPay.setOnClickListener((v) -> {
            VipContract.SelectedItemHolder selectedItemHolder = this.presenter;
            if (selectedItemHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                selectedItemHolder = null;
            }
            if (selectedItemHolder.getSelectedItem() == null) {
                LifecycleUtilsKt.showMessage(this, "请选择一个vip选项");
                return;
            }
            ActivityVipItemsBinding payBinding = this.binding;
            if (payBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                payBinding = null;
            }
            if (!payBinding.cbConsign.isChecked()) {
                ToastUtils.showToast(this, "请先同意《会员服务协议》");
                return;
            }
            if (!UserUtils.hasLogin()) {
                login2("", 200);
                return;
            }
            PayActivity.Companion companion = PayActivity.companion;
            VipContract.SelectedItemHolder payItemHolder = this.presenter;
            if (payItemHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                payItemHolder = null;
            }
            VipItem selectedItem = payItemHolder.getSelectedItem();
            // Non-null is guaranteed by the earlier getSelectedItem check in this same handler.
            Intrinsics.checkNotNull(selectedItem);
            // Type 1 marks a drug VIP plan purchase, compared with type 2 for the package button
            // below. Request code 100 lets onActivityResult finish this page after a successful
            // payment.
            startActivityForResult(companion.newIntent(this, selectedItem, 1), 100);
            VipContract.SelectedItemHolder trackedItemHolder = this.presenter;
            if (trackedItemHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                trackedItemHolder = null;
            }
            // Tracking runs after the payment screen is launched and reads the selection again
            // from the presenter.
            this.trackOrderConfirm(trackedItemHolder.getSelectedItem());
        });
        
        ActivityVipItemsBinding uniteBuyBinding = this.binding;
        if (uniteBuyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            uniteBuyBinding = null;
        }
        // Tracks the click and opens PayActivity for the knowledge base package stored in bean,
        // using type 2 and the same request code 100.
        uniteBuyBinding.tvUniteBuy.setOnClickListener((v) -> {
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugvip_drug_disease_open_click", "VIP会员页-用药参考+知识库会员开通点击");
            PayActivity.Companion companion = PayActivity.companion;
            VipItem packageItem = this.bean;
            if (packageItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bean");
                packageItem = null;
            }
            startActivityForResult(companion.newIntent(this, packageItem, 2), 100);
        });

        ActivityVipItemsBinding privilegeBinding = this.binding;
        if (privilegeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            privilegeBinding = null;
        }
        // Opens the privileges page. It takes no result, so returning from it does not finish this
        // activity.
        privilegeBinding.privilege.setOnClickListener((v) -> {
            startActivity(new Intent(this.context, VipPrivilegeActivity.class));
        });

        ActivityVipItemsBinding exchangeBinding = this.binding;
        if (exchangeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            exchangeBinding = null;
        }
        exchangeBinding.layoutDuihuan.setOnClickListener((v) -> {
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugvip_cdkeyexchange_click", "VIP会员页-激活码兑换点击");
            ApiManager2.Companion companion = ApiManager2.Companion;
            // A new CdkPresenter is built on every tap, with the app version name passed to the
            // exchange call. Both callbacks below return Unit and take no action here.
            CdkPresenter cdkPresenter = new CdkPresenter(this, VipRepositoryImpl.FACTORY.getInstance(companion.getVipService(), companion.getVipStringService()));
            String verName = AppUtils.getVerName(this.context);
            Intrinsics.checkNotNullExpressionValue(verName, "getVerName(...)");
            Observable compose = cdkPresenter.exchangeCode(verName).compose(RxHelper.ioToMainObservable());
            Intrinsics.checkNotNullExpressionValue(compose, "compose(...)");
            // autoDispose ties the exchange subscription to this activity's lifecycle, so it is
            // disposed with the page.
            ObservableSubscribeProxy proxy = LifecycleUtilsKt.autoDispose$default(compose, this, null, 2, null);
            Function1 onSuccess = (Function1<CDKBean, Unit>) (cdkBean) -> Unit.INSTANCE;
            Consumer consumer = o -> onSuccess.invoke(o);
            Function1 onError = (Function1<Throwable, Unit>) (e) -> Unit.INSTANCE;
            proxy.subscribe(consumer, o -> onError.invoke(o));
        });
    }

    // Loads the avatar in its large variant and shows the nickname. The stored avatar URL must be
    // non-null, otherwise the checkNotNull calls throw.
    public final void loadUserInfo() {
        String userAvatar = UserUtils.getUserAvatar();
        Intrinsics.checkNotNull(userAvatar);
        Intrinsics.checkNotNull(userAvatar);
        // Keeps everything up to and including the last underscore, then "big" is appended:
        // ".../a_small" becomes ".../a_big". With no underscore, lastIndexOf gives -1, the prefix
        // is empty and the URL becomes just "big".
        String avatarPrefix = userAvatar.substring(0, userAvatar.lastIndexOf("_") + 1);
        Intrinsics.checkNotNullExpressionValue(avatarPrefix, "substring(...)");
        String bigAvatarUrl = avatarPrefix + "big";
        ImageLoader instance = ImageLoader.getInstance();
        ActivityVipItemsBinding activityVipItemsBinding = this.binding;
        if (activityVipItemsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityVipItemsBinding = null;
        }
        instance.displayImage(bigAvatarUrl, activityVipItemsBinding.avatar);
        
        ActivityVipItemsBinding userNameBinding = this.binding;
        if (userNameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            userNameBinding = null;
        }
        userNameBinding.textUserName.setText(UserUtils.getUserNick());
    }

    // Sends an order_confirm_click analytics event for the chosen plan and does nothing when item
    // is null.
    public final void trackOrderConfirm(VipItem item) {
        if (item != null) {
            Map<String, String> linkedHashMap = new LinkedHashMap();
            int length = item.getLength();
            String monthCategory = "month";
            // Maps plan length in months to a category: 1 gives month, 3 quarter, 6 half_year and
            // 12 year. Any other length is sent as its number, so 24 gives "24".
            String category = length != 1 ? length != 3 ? 
                          ((length != 6) ? ((length != 12) ? String.valueOf(item.getLength()) : "year") : "half_year") : "quarter" : monthCategory;
            linkedHashMap.put("cat", category);
            // "off" is "0" when price and original price are equal strings, and "1" when the plan
            // is discounted. "68.00" versus "98.00" gives "1".
            linkedHashMap.put("off", Intrinsics.areEqual(item.getPrice(), item.getOriginalPrice()) ? "0" : "1");
            linkedHashMap.put("order_id", String.valueOf(item.getId()));
            AnalyticsTracker.trackEventWithParams("order_confirm_click", linkedHashMap);
        }
    }

    // The expiry date is accepted but not shown, because the status text is fixed.
    @Override
    public void showVipNotOpened(@NotNull String expireDate) {
        Intrinsics.checkNotNullParameter(expireDate, "expireDate");
        ActivityVipItemsBinding activityVipItemsBinding = this.binding;
        if (activityVipItemsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityVipItemsBinding = null;
        }
        activityVipItemsBinding.textVipStatus.setText("尚未开通VIP服务");
    }

    @Override
    public void showDrugVipExpire(@NotNull String expireDate) {
        Intrinsics.checkNotNullParameter(expireDate, "expireDate");
        ActivityVipItemsBinding activityVipItemsBinding = this.binding;
        if (activityVipItemsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityVipItemsBinding = null;
        }
        // Appends the expiry date string as given, with no formatting.
        activityVipItemsBinding.textVipStatus.setText("用药会员有效期至" + expireDate);
    }

    @Override
    public void showLoading() {
        LoadingManager loadingManager = this.layoutManager;
        if (loadingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutMgr");
            loadingManager = null;
        }
        loadingManager.showLoading();
    }

    @Override
    public void showError(@Nullable String message) {
        LifecycleUtilsKt.showMessage(this, message);
    }

    // Builds one row per plan inside llVipItems and selects the first one. The list must be
    // non-empty, because list.get(0) is read after the loop.
    @Override
    public void showVipItems(@NotNull List<VipItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        LoadingManager loadingManager = this.layoutManager;
        if (loadingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutMgr");
            loadingManager = null;
        }
        loadingManager.showContent();
        
        int index = 0;
        for (Object o : list) {
            int nextIndex = index + 1;
            // Guard for the running index: it throws if the counter ever wraps negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            VipItem vipItem = (VipItem) o;
            LayoutInflater layoutInflater = getLayoutInflater();
            ActivityVipItemsBinding itemsBinding = this.binding;
            if (itemsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemsBinding = null;
            }
            // Rows are inflated with the container as parent for layout parameters but not
            // attached, and each is added explicitly after setup.
            View inflate = layoutInflater.inflate(R.layout.item_vip, itemsBinding.llVipItems, false);
            ((TextView) inflate.findViewById(R.id.textTitle)).setText(vipItem.getLength() + "个月");
            TextView priceView = (TextView) inflate.findViewById(R.id.textPrice);
            // Shows only the digits before the first ".". Prices therefore must contain a dot, and
            // "68.00" is displayed as "68".
            String substring = vipItem.getPrice().substring(0, StringsKt.indexOf(vipItem.getPrice(), ".", 0, false));
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            priceView.setText(substring);
            
            TextView originalPriceView = (TextView) inflate.findViewById(R.id.textOriginalPrice);
            // A strikethrough original price appears only when it differs from the price.
            // Otherwise the view is made INVISIBLE, which keeps its space so rows stay aligned.
            if (!Intrinsics.areEqual(vipItem.getPrice(), vipItem.getOriginalPrice())) {
                StringCompanionObject m = StringCompanionObject.INSTANCE;
                String string = getString(R.string.text_rmb);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                
                // The text_rmb resource is used as a format pattern with the original price as its
                // single argument.
                String originalPriceText = String.format(string, Arrays.copyOf(new Object[]{vipItem.getOriginalPrice()}, 1));
                Intrinsics.checkNotNullExpressionValue(originalPriceText, "format(...)");
                
                SpannableStringBuilder builder = new SpannableStringBuilder(originalPriceText);
                builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                originalPriceView.setText(builder);
            } else {
                originalPriceView.setVisibility(View.INVISIBLE);
            }
            
            // Tapping a row stores that plan in the presenter, which is where the pay button reads
            // the choice.
            inflate.setOnClickListener((v) -> {
                VipContract.SelectedItemHolder selectedItemHolder = this.presenter;
                if (selectedItemHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    selectedItemHolder = null;
                }
                selectedItemHolder.setSelectedItem(vipItem);
            });
            
            // The tag ties the row to its item, and showSelectedItem matches rows by comparing
            // this tag with the item.
            inflate.setTag(vipItem);
            // The first row becomes the default selection, so the pay button works without a tap.
            if (index == 0) {
                VipContract.SelectedItemHolder selectedItemHolder = this.presenter;
                if (selectedItemHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    selectedItemHolder = null;
                }
                selectedItemHolder.setSelectedItem(vipItem);
            }
            ActivityVipItemsBinding containerBinding = this.binding;
            if (containerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                containerBinding = null;
            }
            containerBinding.llVipItems.addView(inflate);

            Intent intent = getIntent();
            // Launch extras decide whether to jump to the package section: from equal to 2, or a
            // type containing "wiki". The contains check is case-sensitive.
            int from = intent.getIntExtra("from", 0);
            String stringExtra = intent.getStringExtra("type");
            // Scroll down to the package section when opened for the knowledge base
            new Handler().postDelayed(() -> {
                // Posting with zero delay defers the scroll until after the current main-thread
                // work. The page then scrolls to 220dp.
                if (from == 2 || (!TextUtils.isEmpty(stringExtra) && StringsKt.contains(stringExtra, "wiki", false))) {
                    int packageSectionY = DensityUtil.dpToPx(220.0f);
                    ActivityVipItemsBinding scrollBinding = this.binding;
                    if (scrollBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        scrollBinding = null;
                    }
                    scrollBinding.sv.smoothScrollTo(0, packageSectionY);
                }
            }, 0L);

            index = nextIndex;
        }
        
        Log.d("size", "size:" + list.size());
        // Highlights the first plan and sets the pay button text directly, so the UI matches the
        // default selection.
        showSelectedItem(list.get(0));
    }

    // Marks as selected each row whose tag equals the item, clears the rest, and writes the
    // whole-number price into the pay button label.
    @Override
    public void showSelectedItem(@NotNull VipItem vipItem) {
        Intrinsics.checkNotNullParameter(vipItem, "item");
        ActivityVipItemsBinding activityVipItemsBinding = this.binding;
        if (activityVipItemsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityVipItemsBinding = null;
        }
        int count = activityVipItemsBinding.llVipItems.getChildCount();
        for (int i = 0; i < count; i++) {
            ActivityVipItemsBinding childBinding = this.binding;
            if (childBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                childBinding = null;
            }
            View childAt = childBinding.llVipItems.getChildAt(i);
            childAt.setSelected(false);
            // Matching uses equals on the tag. Any duplicate item that is equal to the chosen one
            // is also marked selected.
            if (Intrinsics.areEqual(childAt.getTag(), vipItem)) {
                childAt.setSelected(true);
            }
        }
        
        ActivityVipItemsBinding payButtonBinding = this.binding;
        if (payButtonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            payButtonBinding = null;
        }
        TextView mPayBtn = payButtonBinding.btnPay;
        // Uses the same digits-before-the-dot rule as the rows, so "68.00" gives a button ending
        // in "¥68".
        String substring = vipItem.getPrice().substring(0, StringsKt.indexOf(vipItem.getPrice(), ".", 0, false));
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        mPayBtn.setText("立即购买用药会员\u00a5" + substring);
    }

    // Starts the activity only when UrlIntents returns a non-null intent for the URL. Otherwise
    // nothing happens.
    @Override
    public void openUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent createOpenUrlIntent = UrlIntents.createOpenUrlIntent(getContext(), url);
        if (createOpenUrlIntent != null) {
            startActivity(createOpenUrlIntent);
        }
    }

    // Puts back the same fixed "not opened" text that showVipNotOpened shows.
    @Override
    public void resetVipText() {
        ActivityVipItemsBinding activityVipItemsBinding = this.binding;
        if (activityVipItemsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityVipItemsBinding = null;
        }
        activityVipItemsBinding.textVipStatus.setText("尚未开通VIP服务");
    }

    @Override
    public void flush() {
    }

    @Override
    public void showProgress() {
        showBusyDialog();
    }

    @Override
    public void hideProgress() {
        hideBusyDialog();
    }

    // Hiding the loader means showing the content state. There is no separate hidden state.
    @Override
    public void hideLoading() {
        LoadingManager loadingManager = this.layoutManager;
        if (loadingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutMgr");
            loadingManager = null;
        }
        loadingManager.showContent();
    }

    // For this view, close switches the loading container to its retry state and does not finish
    // the activity.
    @Override
    public void close() {
        LoadingManager loadingManager = this.layoutManager;
        if (loadingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutMgr");
            loadingManager = null;
        }
        loadingManager.showRetry();
    }

    // Only the first knowledge item is kept. An empty list leaves the package price views and bean
    // untouched.
    @Override
    public void showKnowledgeItems(@NotNull List<VipItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        if (list.size() > 0) {
            this.bean = list.get(0);
            ActivityVipItemsBinding activityVipItemsBinding = this.binding;
            if (activityVipItemsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityVipItemsBinding = null;
            }
            TextView packagePriceView = activityVipItemsBinding.tvPackagePrice;
            VipItem vipItem = this.bean;
            if (vipItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bean");
                vipItem = null;
            }
            String price = vipItem.getPrice();
            VipItem priceCutItem = this.bean;
            if (priceCutItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bean");
                priceCutItem = null;
            }
            // The package price uses the digits before the first dot, so "199.00" shows as "199".
            String packagePrice = price.substring(0, StringsKt.indexOf(priceCutItem.getPrice(), ".", 0, false));
            Intrinsics.checkNotNullExpressionValue(packagePrice, "substring(...)");
            packagePriceView.setText(packagePrice);
            
            ActivityVipItemsBinding originalPriceBinding = this.binding;
            if (originalPriceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                originalPriceBinding = null;
            }
            TextView packageOriginalPriceView = originalPriceBinding.tvPackageOriginalPrice;
            VipItem originalPriceItem = this.bean;
            if (originalPriceItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bean");
                originalPriceItem = null;
            }
            String originalPrice = originalPriceItem.getOriginalPrice();
            VipItem originalPriceCutItem = this.bean;
            if (originalPriceCutItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bean");
                originalPriceCutItem = null;
            }
            String packageOriginalPrice = originalPrice.substring(0, StringsKt.indexOf(originalPriceCutItem.getOriginalPrice(), ".", 0, false));
            Intrinsics.checkNotNullExpressionValue(packageOriginalPrice, "substring(...)");
            // The original package price is prefixed with a full-width yen sign and struck through
            // below.
            packageOriginalPriceView.setText("￥" + packageOriginalPrice);
            
            ActivityVipItemsBinding strikeThroughBinding = this.binding;
            if (strikeThroughBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                strikeThroughBinding = null;
            }
            // Strikethrough is applied through the paint flags rather than a span, so it affects
            // the whole text of this view.
            strikeThroughBinding.tvPackageOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK. Only a successful result for request 100 resets the VIP check
        // state and closes this page, while the login request 200 falls through.
        if (i2 == -1 && 100 == i) {
            DrugPermissionUtil.resetVipChecked();
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        
        ActivityVipItemsBinding inflate = ActivityVipItemsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Binding must be set before setContentView and initViews, because both read it right
        // away.
        binding = inflate;
        
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setTransparentStatusBar(this);
        
        // The fallback status bar color is applied only when the status bar flag check reports
        // false.
        if (!StatusBarUtils.hasStatusBarFlag(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 1426063360);
        }
        initViews();
        
        VipRepositoryImpl.Factory factory = VipRepositoryImpl.FACTORY;
        ApiManager2.Companion companion = ApiManager2.Companion;
        this.presenter = new VipPresenterImpl(this, factory.getInstance(companion.getVipService(), companion.getVipStringService()));
        // Selection is cleared and then reset before any items arrive, so the presenter starts
        // with no stale plan.
        this.presenter.clearSelection();
        VipContract.SelectedItemHolder selectedItemHolder = this.presenter;
        if (selectedItemHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            selectedItemHolder = null;
        }
        selectedItemHolder.resetSelection();
        
        // The helper receives this activity as its view. The subscription below discards the
        // emitted status and any error itself.
        VipStatusHelper vipStatusHelper = this.vipStatusHelper = new VipStatusHelper(this, factory.getInstance(companion.getVipService(), companion.getVipStringService()));
        String userId = UserUtils.getUserId();
        Intrinsics.checkNotNullExpressionValue(userId, "getUserId(...)");
        Observable compose = vipStatusHelper.getVipStatus(userId).compose(RxHelper.ioToMainObservable());
        Intrinsics.checkNotNullExpressionValue(compose, "compose(...)");
        // autoDispose disposes the status request with the activity lifecycle.
        ObservableSubscribeProxy proxy = LifecycleUtilsKt.autoDispose$default(compose, this, null, 2, null);
        Function1 onSuccess = (Function1<VipStatus, Unit>) (vipStatus) -> Unit.INSTANCE;
        Consumer consumer = o -> onSuccess.invoke(o);
        Function1 onError = (Function1<Throwable, Unit>) (e) -> Unit.INSTANCE;
        proxy.subscribe(consumer, o -> onError.invoke(o));
        
        ActivityVipItemsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.imgBack.setOnClickListener((v) -> {
            finish();
        });
        
        ActivityVipItemsBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            titleBinding = null;
        }
        titleBinding.cyvoVikTitle.setText("VIP");
        
        ActivityVipItemsBinding agreementBinding = this.binding;
        if (agreementBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            agreementBinding = null;
        }
        // Opens the agreement in the web page activity, with the title and the URL from the
        // vip_agreement resource passed as extras.
        agreementBinding.tvVipAgreement.setOnClickListener((v) -> {
            Intent intent = new Intent(this, ViewWebActivity.class);
            Bundle extras = new Bundle();
            extras.putString("title", "会员服务协议");
            extras.putString("url", getString(R.string.vip_agreement));
            intent.putExtras(extras);
            startActivity(intent);
        });
    }

    // Fetches knowledge base VIP status on every resume, so the label updates after returning from
    // payment or other screens.
    @Override
    public void onResume() {
        super.onResume();
        
        VipRepositoryImpl.Factory factory = VipRepositoryImpl.FACTORY;
        ApiManager2.Companion companion = ApiManager2.Companion;
        VipRepositoryImpl vipRepositoryImpl = factory.getInstance(companion.getVipService(), companion.getVipStringService());
        String userId = UserUtils.getUserId();
        Intrinsics.checkNotNullExpressionValue(userId, "getUserId(...)");
        Observable compose = vipRepositoryImpl.getKnowledgeVipStatus(userId).compose(RxHelper.ioToMainObservable());
        Intrinsics.checkNotNullExpressionValue(compose, "compose(...)");
        LifecycleUtilsKt.autoDispose$default(compose, this, null, 2, null).subscribe(new BaseObserver<VipStatus>() {
            @Override
            public void onSuccess(VipStatus vipStatus) {
                if (vipStatus != null) {
                    // The label is written only for an active VIP. A non-VIP or null status leaves
                    // the current text unchanged.
                    if (vipStatus.getVip()) {
                        ActivityVipItemsBinding binding = VipItemsActivity.bindingOf(VipItemsActivity.this);
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding = null;
                        }
                        binding.textKnowledgeVipStatus.setText("知识库会员有效期至" + vipStatus.getExpireDate());
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    // Empty companion with a no-argument constructor and a marker-taking constructor that
    // delegates to it.
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
