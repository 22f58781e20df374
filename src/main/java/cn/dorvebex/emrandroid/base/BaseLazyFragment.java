/*
 * Fragment base that turns visibility-hint changes into onLazyLoad and onLazyHide callbacks and
 * mirrors the current hint in the visible field.
 */
package cn.dorvebex.emrandroid.base;

public abstract class BaseLazyFragment extends BaseFragment {
    public boolean visible;//对用户可见的标识

    public abstract void onLazyLoad();

    public void onLazyHide() {

    }

    //展示时分发加载事件
    public void dispatchLazyLoad() {
        onLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the hint turns true, onLazyLoad runs again, so subclasses must tolerate
        // repeated loads.
        if (getUserVisibleHint()) {
            visible = true;
            dispatchLazyLoad();
        } else {
            visible = false;
            onLazyHide();
        }
    }
}
