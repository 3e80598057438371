/*
 * Lets one bottom sheet hold several scrolling lists while following only the chosen one.
 * setNestedScrollingChildRef records the chosen RecyclerView weakly and also writes that reference
 * into BottomSheetBehavior's private nestedScrollingChildRef field by reflection.
 * onStartNestedScroll then refuses nested scrolls from any other target while the chosen list is
 * still reachable, and defers to the base class otherwise.
 */
package com.bellabex.autopart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 可在多个列表间切换嵌套滚动子 View 的 BottomSheetBehavior：只接受当前触摸列表的嵌套滚动
 */
public class MoreBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Held weakly, so once the chosen list is collected get() returns null and every scroll target
     * is accepted again.
     */
    private WeakReference<View> mNestedScrollingChildRef;

    public MoreBottomSheetBehavior() {
    }

    public MoreBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same lookup as BottomSheetBehavior.from, but checked against this subclass so callers get
     * the subtype directly. Throws IllegalArgumentException when the view is not a
     * CoordinatorLayout child or carries a different behavior.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> MoreBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof MoreBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with MoreBottomSheetBehavior");
        }
        return (MoreBottomSheetBehavior<V>) behavior;
    }

    /**
     * BottomSheetBehavior follows only the list its own reference names, which it sets at layout to
     * the first list it finds; that reference is pointed at the chosen list as well.
     */
    public void setNestedScrollingChildRef(RecyclerView view) {
        mNestedScrollingChildRef = new WeakReference<View>(view);
        try {
            // The name must match the Material library's private field. If the lookup or write
            // fails, the exception is only printed: the base class then keeps following its own
            // list, while the filter in onStartNestedScroll still applies.
            Field field = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
            field.setAccessible(true);
            field.set(this, mNestedScrollingChildRef);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        // Example: with list A chosen, a scroll starting in list B returns false, so the sheet
        // stays put. A scroll in A reaches the base class, and so does a scroll in any list when
        // nothing was chosen or A has been collected.
        if (mNestedScrollingChildRef != null && mNestedScrollingChildRef.get() != null && mNestedScrollingChildRef.get() != target) {
            return false;
        }
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }
}
