/*
 * Backs an expandable list with a list of Parent objects. Group rows show a Parent's title in bold
 * and child rows show its strings in regular weight. Counts and items are read from the shared
 * list on every call, so changes to it show on the next refresh. Both view methods go through row,
 * which reuses the row it is handed or inflates a new one.
 */
package com.renritor.deviceinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each Parent as a group row with its title and each of its children as a row below it.
 */
public class MyCustomAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater mInflater;
    /**
     * Stored as passed, not copied, so the caller's later edits to the list change what the
     * adapter reports.
     */
    private final ArrayList<Parent> mParents;

    public MyCustomAdapter(Context context, ArrayList<Parent> parents) {
        mInflater = LayoutInflater.from(context);
        mParents = parents;
    }

    @Override
    public int getGroupCount() {
        return mParents.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if a Parent's children were never set, since Parent leaves that list null until
        // setArrayChildren is called.
        return mParents.get(groupPosition).getArrayChildren().size();
    }

    @Override
    public Parent getGroup(int groupPosition) {
        return mParents.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getArrayChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: the first child of every group gets id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so an id moves to another item when the list is reordered.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(R.layout.list_item_parent, FontUtils.FONT_ROBOTO_BOLD, getGroup(groupPosition).getTitle(),
                convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        return row(R.layout.list_item_child, FontUtils.FONT_ROBOTO_REGULAR, getChild(groupPosition, childPosition),
                convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private View row(int layout, String font, String text, View convertView, ViewGroup parent) {
        // The cast requires both row layouts to have a TextView as their root.
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) mInflater.inflate(layout, parent, false);
            // The font is set only on a newly inflated row. A recycled row keeps the font it was
            // given then, and only its text is replaced.
            view.setTypeface(FontUtils.loadFontFromAssets(font));
        }
        view.setText(text);
        return view;
    }
}
