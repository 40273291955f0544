/*
 * Adapts an ordered map from table id to table fragment for ViewPager2. Page position is the
 * entry's index in insertion order, and item id is the table id, so fragments are tracked per
 * table, not per position. updatePokerTables rebuilds the order from the recent tables list,
 * keeping fragments for tables it already has. containsItem matches getItemId, so the adapter can
 * find and drop fragments of removed tables.
 */
package com.melsaro.mobilepoker.ui.table;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableUIData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PokerTablePager extends FragmentStateAdapter {

    /**
     * Keys are table ids; iteration order is page order.
     */
    private final LinkedHashMap<Integer, PokerTableFragment>  tableFragments = new LinkedHashMap<>();

    public PokerTablePager(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored fragment rather than a new one, copying the values into a list on
        // every call.
        return new ArrayList<>(tableFragments.values()).get(position);
    }

    @Override
    public int getItemCount() {
        return tableFragments.size();
    }

    @Override
    public long getItemId(int position) {
       // The table id serves as the stable item id; a position at or past the size throws.
       return new ArrayList<>(tableFragments.keySet()).get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        for(int id: tableFragments.keySet()){
            if(itemId == id){
                return true;
            }
        }
        return false;
    }

    /**
     * Example: current tables 3 and 7 with a recent list of 7 and 9 gives pages 7 (old fragment
     * reused), then 9 (new fragment), and table 3 is dropped. A duplicate id in the list keeps its
     * first position.
     */
    public void updatePokerTables(List<RecentTableUIData> recentTables) {
        boolean hasFragments;
        LinkedHashMap<Integer, PokerTableFragment> temptableFragments = new LinkedHashMap<>();
        for(RecentTableUIData recentTableData: recentTables){
            hasFragments = false;
            for(Map.Entry<Integer, PokerTableFragment> entry: tableFragments.entrySet()){
                if(entry.getKey() == recentTableData.getTableId()){
                    temptableFragments.put(recentTableData.getTableId(), entry.getValue());
                    hasFragments = true;
                }
            }
            if(!hasFragments) {
                temptableFragments.put(recentTableData.getTableId(), PokerTableFragment.createWithBundle(recentTableData.getTableId()));
            }
        }
        // Contents are swapped in place because the map field is final.
        tableFragments.clear();
        tableFragments.putAll(temptableFragments);
        notifyDataSetChanged();
    }

    /**
     * Linear scan by insertion order; an id not found gives 0, the same result as the first table.
     */
    public int getTablePosition(int tableId) {
        int position = 0;
        for(Map.Entry<Integer, PokerTableFragment> entry: tableFragments.entrySet()){
            if(tableId == entry.getKey()){
                return position;
            }
            position++;
        }
        return 0;
    }
}
