// Stands in for the design library's TabLayout: a row of tabs titled from a ViewPager's adapter, kept in step with its page.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {

    final LinearLayout strip;
    final ArrayList<Tab> tabs = new ArrayList<>();
    final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    ViewPager pager;
    int selected = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        strip.removeAllViews();
        tabs.clear();
        selected = -1;
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            Tab tab = new Tab(this, i);
            TextView label = new TextView(getContext());
            label.setText(viewPager.getAdapter().getPageTitle(i));
            label.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            label.setPadding(padding, padding, padding, padding);
            label.setOnClickListener(tab);
            tabs.add(tab);
            strip.addView(label, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Scroll offsets are ignored in this stub, unlike the design library's TabLayout,
            // which slides its indicator along with the pager; here the tab changes only when a
            // page is selected.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position != selected) select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        select(viewPager.getCurrentItem());
    }

    void select(int position) {
        if (position < 0 || position >= tabs.size()) return;
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (position == selected) {
                listener.onTabReselected(tabs.get(position));
            } else {
                if (selected >= 0) listener.onTabUnselected(tabs.get(selected));
                listener.onTabSelected(tabs.get(position));
            }
        }
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
            strip.getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
        pager.setCurrentItem(position);
    }

    public static class Tab implements View.OnClickListener {

        final TabLayout parent;
        final int position;

        Tab(TabLayout parent, int position) {
            this.parent = parent;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public void onClick(View view) {
            parent.select(position);
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
