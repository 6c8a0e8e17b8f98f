/*
 * Extends RecyclerView's linear layout manager with constructors that pass straight to the parent
 * and an addPosition that ignores its arguments. Its focus-search hook defers to the parent but
 * returns null when that call throws LayoutManager$IOException.
 */
package com.gardario.im.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutManager extends LinearLayoutManager implements RecyclerView.LayoutManager.LayoutPrefetchRegistry {
    @Override
    public void addPosition(int i, int i1) {

    }

    public LayoutManager(Context context) {
        super(context);
    }

    public LayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public View onInterceptFocusSearch(View view, int i) {
        try {
            return super.onInterceptFocusSearch(view, i);
        }
        catch (LayoutManager$IOException e){
            return null;
        }
    }
}
