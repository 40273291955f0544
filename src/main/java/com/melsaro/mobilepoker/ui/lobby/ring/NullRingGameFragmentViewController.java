/*
 * Controller whose hooks do nothing, which RingGameFragment holds until the real one exists, so
 * its field is never null. Its factory, filter and decoration methods return null, so base code
 * that calls them on this object gets null back.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;

import java.util.List;

public class NullRingGameFragmentViewController extends RingGameFragmentViewController
{
    @Override
    protected void initView()
    {
    }

    /**
     * The Void data is ignored.
     */
    @Override
    public void updateData(Void data)
    {

    }

    @Override
    protected ItemHolderFactory getItemHolderFactory()
    {
        return null;
    }

    @Override
    protected List<String> getFiltersForBanners()
    {
        return null;
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder viewHolder, RingUIData modelData)
    {
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration(Context context, LinearLayoutManager linearLayoutManager)
    {
        return null;
    }

    @Override
    protected void setupIcons(RingUIData modelData, ViewGroup iconContainer, int size)
    {
    }

    @Override
    protected void setCommonFields(RingItemHolderFactory.CommonItemViewHolder holder, RingUIData modelData)
    {
    }
}
