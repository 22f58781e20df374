/*
 * Shows a list of data items as a horizontally swiping, endlessly looping banner that pages
 * forward every 3 seconds on its own. A caller sets an item binder, an indicator and the items,
 * then calls start, which builds one view per page and hands them to the inner ViewPager. The page
 * list is padded with a copy of the last item in front and of the first item behind, and the
 * page-change listener jumps silently across these copies. The shared position field links that
 * listener to advancePage. Touch, attach, visibility and lifecycle callbacks pause and resume the
 * timer.
 */
package com.ky.medical.reference.search.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import banner.ItemBinder;
import banner.PositionListener;

public class BannerViewPager2<T> extends ConstraintLayout implements LifecycleObserver {

    public static final int DEFAULT_PAGES = 3;
    /**
     * Read only by setupPages, so later setItems calls change nothing on screen until start runs
     * again.
     */
    public final List<T> items = new ArrayList<>();
    /**
     * Page index in the padded page list, not the item index; onPageSelected writes it and
     * advancePage increments it.
     */
    public int position;
    public ViewPager viewPager;
    public PositionListener indicator;
    public ItemBinder<T> itemView;
    public OnPageClickListener clickListener;
    /**
     * Auto-scroll subscription; pause disposes it and sets it to null, while finish disposes it
     * but leaves it in place.
     */
    public Disposable timer;
    /**
     * Touch-down point, compared against later move events to decide whether a drag is mostly
     * horizontal.
     */
    public float downX = 0;
    public float downY = 0;

    public BannerViewPager2(Context context) {
        this(context,null);
    }

    public BannerViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Call after setItemView, setIndicator and setItems; setupPages uses the binder and the
     * indicator without null checks, so these checks guard it.
     */
    public void start() {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView cannot be null");
        }
        if (indicator == null) {
            throw new IllegalArgumentException("indicator cannot be null");
        }
        setupPages();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                pause();
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            resume();
        }

        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            resume();
        }

        return super.dispatchTouchEvent(event);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_banner_viewpager, this, true);
        viewPager = findViewById(R.id.viewpager);
    }

    /**
     * Receives the item index captured in setupPages; nothing happens when no listener is set.
     */
    public final void onPageClicked(int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(position);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void finish() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }

    /**
     * Runs on the main thread at each timer tick; the count argument is ignored. With 3 items,
     * page 3 becomes page 4, the padded copy of item 0, and the idle handler in setupPages then
     * jumps to page 1. The cap keeps position from passing size + 1.
     */
    public final void advancePage(Long count) throws Exception {
        //autoscroll pages
        position++;
        //reach end
        if (position >= items.size() + 1) {
            position = items.size() + 1;
        }
        viewPager.setCurrentItem(position);
    }

    public BannerViewPager2<T> setIndicator(PositionListener indicator) {
        this.indicator = indicator;
        return this;
    }

    public BannerViewPager2<T> setItemView(ItemBinder itemView) {
        this.itemView = itemView;
        return this;
    }

    public BannerViewPager2<T> setOnPageClickListener(OnPageClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public BannerViewPager2<T> setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        return this;
    }

    /**
     * With 3 items this builds 5 pages that show items 2, 0, 1, 2, 0, so both ends have a
     * neighbour to swipe into. With one item the loop stops after page 0, which maps to item 0,
     * and no timer is started. With no items the method returns before touching the pager or the
     * indicator.
     */
    public final void setupPages() {
        List<View> pages = new ArrayList<>();
        final int size = items.size();
        if (size == 0) return;
        //setup page item
        // 如果轮播项小于等于1则只显示一页；如果轮播项大于1则显示多页。
        // pagerCount> 2表示多页显示时的固定配置，左页-> items.size，右页-> 1
        int pagerCount = size > 1 ? size + 2 : size;
        for (int i = 0; i < pagerCount; i++) {
            // page index to item index
            // 1. 转置为0时，指向size-1
            // 2. 转置大小 size + 1时，指向0
            // 3. 中间列表项保持不变，item索引=页索引-1
            int itemIndex = i - 1;
            if (i == 0) itemIndex = size - 1;
            else if (i == size + 1) itemIndex = 0;
            // The parent is passed only for layout params; the adapter attaches the view later in
            // instantiateItem.
            View pageView = LayoutInflater.from(getContext()).inflate(itemView.getLayoutId(), this, false);
            itemView.bindView(getContext(), pageView, items.get(itemIndex), itemIndex, items.size());
            // use item index `itemIndex` when call item view click listener,
            // instead of the page index `position`
            final int position = itemIndex;
            pageView.setOnClickListener(v -> onPageClicked(position, v));
            pages.add(pageView);
            // 当轮播专案等于1时打破循环，只显示一页
            if (size == 1) break;
        }

        BannerPagerAdapter adapter = new BannerPagerAdapter(pages);
        viewPager.setAdapter(adapter);
        // Page 1 holds item 0, so the indicator starts at 0 to match.
        viewPager.setCurrentItem(1);
        indicator.onValueChanged(0, items.size());
        // Maps the selected page back to its item in the same way as the loop above. It also
        // stores the page index, which advancePage and the idle check both read.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BannerViewPager2.this.position = position;
                // according to the page position to item index
                int itemIndex = position - 1;
                if (position == 0) itemIndex = size - 1;
                else if (position == size + 1) itemIndex = 0;

                indicator.onValueChanged(itemIndex, items.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // when scrolling has settled on a border page, jump without animation to its real counterpart
                if (state == 0) {
                    // State 0 is ViewPager's idle state. With 3 items, settling on page 0 jumps to
                    // page 3 and settling on page 4 jumps to page 1. Each pair shows the same
                    // item, so the jump cannot be seen.
                    if (BannerViewPager2.this.position == 0) {
                        viewPager.setCurrentItem(size, false);
                    } else if (BannerViewPager2.this.position == size + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });

        // auto advance. on single item, don't need to auto play.
        if (size > 1) startAutoScroll();
    }


    /**
     * Disposing first keeps at most one interval running. Ticks come from the io scheduler, are
     * handled on the main thread and are dropped under backpressure. An exception from advancePage
     * is printed and ends the subscription until the next resume.
     */
    public final void startAutoScroll() {
        if (timer != null) timer.dispose();
        timer = Flowable.interval(3, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::advancePage, Throwable::printStackTrace);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach restarts the timer, even when fewer than two items are shown.
        resume();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only VISIBLE resumes; both INVISIBLE and GONE pause.
        if (visibility == VISIBLE) {
            resume();
        } else {
            pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
            timer = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        startAutoScroll();

    }


    public interface OnPageClickListener {
        /**
         * data item clicked
         */
        void onItemClick(int position);
    }

    /**
     * Serves a fixed list of prebuilt pages. instantiateItem attaches the stored view and returns
     * it as its own key, which isViewFromObject then compares by identity.
     */
    public static class BannerPagerAdapter extends PagerAdapter {

        public final List<View> views;

        public BannerPagerAdapter(List<View> views) {
            this.views = views;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return views.size();
        }
    }

}
