package com.prilevex.itemsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.prilevex.model.ICellView;
import com.prilevex.model.IViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemsBoxTest {
    @Test
    public void placesCellsUnderTheShorterColumnAndReportsClicks() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        ItemsBox box = new ItemsBox(activity, null);
        WaterfallLayout layout = new WaterfallLayout(activity);
        layout.setColumnCount(2);
        box.setCellSpacing(10);
        box.setLayout(layout);
        Object[] clicked = new Object[1];
        box.setOnItemClickListener((itemsBox, item) -> clicked[0] = item);
        List<Item> items = Arrays.asList(new Item(100), new Item(50), new Item(30));
        box.setItems(items);
        activity.setContentView(box);
        controller.start().resume().visible();

        int columnWidth = (layout.getWidth() - 10) / 2;
        View third = layout.getChildAt(2);
        assertEquals(columnWidth + 10, third.getLeft());
        assertEquals(50 + 10, third.getTop());
        assertEquals(columnWidth, third.getWidth());

        layout.getChildAt(1).performClick();
        assertSame(items.get(1), clicked[0]);
    }

    public static class Item implements IViewModel {
        final int height;

        Item(int height) {
            this.height = height;
        }

        @Override
        public Class<?> getViewClass() {
            return Cell.class;
        }
    }

    public static class Cell extends View implements ICellView {
        public Cell(Context context) {
            super(context);
        }

        @Override
        public void bind(IViewModel viewModel) {
            setMinimumHeight(((Item) viewModel).height);
        }
    }
}
