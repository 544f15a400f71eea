/*
 * Holds one of three unrelated shapes, chosen by constructor and recorded in kind. Kind 0 keeps a
 * ViewPager2, its change callback and a RecyclerView. Kind 1 keeps a POI list with per-entity
 * copies of primary and secondary values, and kind 2 keeps two Money values and a list of Money
 * entries. Only kind 2 gets its own copying logic in clone.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import app.entity.PoiEntity;
import app.money.Money;

public class PageState {
    public final Object items;
    // Tells which constructor built this instance
    public final int kind;
    public Object first;
    public Object second;

    public PageState() {
        this.kind = 2;
        this.items = new ArrayList<>();
        this.first = new Money("", 0L, null);
        this.second = new Money("", 0L, null);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 2:
                // For a kind 2 copy, the constructor's second is replaced by a clone of
                // this.second, and each list entry is cloned in order.
                PageState copy = new PageState(((Money) this.first).clone());
                copy.second = ((Money) this.second).clone();
                for (Money tip : (List<Money>) this.items) {
                    ((List) copy.items).add(tip.clone());
                }
                return copy;
            default:
                return super.clone();
        }
    }

    public PageState(ViewPager2 viewPager2, androidx.viewpager2.widget.c_2 changeCallback, RecyclerView recyclerView) {
        this.kind = 0;
        this.first = viewPager2;
        this.second = changeCallback;
        this.items = recyclerView;
    }

    public PageState(List poiEntities) {
        this.kind = 1;
        this.items = poiEntities;
        // Presized lists where index i holds the copies from entity i; an empty input gives two
        // empty lists.
        this.first = new ArrayList(poiEntities.size());
        this.second = new ArrayList(poiEntities.size());
        for (int i = 0; i < poiEntities.size(); i++) {
            ((List) this.first).add(((PoiEntity) poiEntities.get(i)).primary.copy());
            ((List) this.second).add(((PoiEntity) poiEntities.get(i)).secondary.copy());
        }
    }

    public PageState(Money money) {
        this.kind = 2;
        this.first = money;
        this.second = money.clone();
        this.items = new ArrayList<>();
    }
}
