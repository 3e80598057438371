/*
 * Feeds a list of arbitrary objects to an AdapterView, showing each one as the text of a TextView
 * in an inflated layout, in the manner of the platform's ArrayAdapter. It also hands out a Filter
 * that is created once and then reused. The filtering step returns the current list unchanged
 * whatever the constraint. Publishing that result refreshes the view, or invalidates it when the
 * list is empty. setData swaps the backing list and refreshes.
 */
package com.bellabex.autopart.ui.inquiry.create;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.bellabex.autopart.R;

import java.util.ArrayList;
import java.util.List;

public class PartHintAdapter<T> extends BaseAdapter implements Filterable {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private int mDropDownResource;
    private final int mResource;
    private int mFieldId;

    /**
     * Backing list read by getCount, getItem and the filter. It is the caller's list itself, not a
     * copy, so later changes to that list show up here.
     */
    private List<T> mObjects;

    public PartHintAdapter(Context context) {
        // Defaults to the item_dropdown layout, places the text in android.R.id.text1, and starts
        // with an empty list.
        this(context, R.layout.item_dropdown, android.R.id.text1, new ArrayList<>());
    }

    /**
     * Constructor
     *
     * @param context  The current context.
     * @param resource The resource ID for a layout file containing a TextView to use when
     *                 instantiating views.
     * @param fieldId  The id of the TextView within the layout resource to be populated.
     * @param objects  The objects to represent in the ListView.
     */
    public PartHintAdapter(Context context, int resource, int fieldId, List<T> objects) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResource = mDropDownResource = resource;
        mObjects = objects;
        mFieldId = fieldId;
    }

    public void setData(List<T> data) {
        mObjects = data;
        notifyDataSetChanged();
    }

    public List<T> getObjects() {
        return mObjects;
    }

    private PartHintAdapter<T>.MyFilter mFilter;

    /**
     * 获取过滤器对象
     */
    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new MyFilter();
        }
        return mFilter;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(mInflater, position, convertView, parent, mResource);
    }

    private View createViewFromResource(LayoutInflater inflater, int position, View convertView,
                                        ViewGroup parent, int resource) {
        View view;
        TextView text;

        // A recycled convertView is reused instead of inflating a new one, which assumes it came
        // from the same resource.
        if (convertView == null) {
            view = inflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }

        // A root or field that is not a TextView ends as an IllegalStateException, and a missing
        // field id ends as a RuntimeException naming that id, so a wrong resource fails on the
        // first row drawn.
        try {
            if (mFieldId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                text = (TextView) view;
            } else {
                //  Otherwise, find the TextView field within the layout
                text = view.findViewById(mFieldId);
                if (text == null) {
                    throw new RuntimeException("Failed to find view with ID "
                            + mContext.getResources().getResourceName(mFieldId)
                            + " in item layout");
                }
            }
        } catch (ClassCastException e) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException(
                    "ArrayAdapter requires the resource ID to be a TextView", e);
        }

        final Object item = getItem(position);
        // Text items are set as they are, keeping any styling spans; other objects are shown
        // through toString.
        if (item instanceof CharSequence) {
            text.setText((CharSequence) item);
        } else {
            text.setText(item.toString());
        }

        return view;
    }

    private class MyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // 初始化过虑结果对象
            FilterResults results = new FilterResults();
            // The result is the current list itself, so publishing it leaves mObjects as the same
            // object and only triggers a refresh.
            results.values = mObjects;
            results.count = mObjects.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mObjects = (List<T>) results.values; // 将过滤结果赋值给 mObjects
            // An empty result invalidates the view instead of just notifying a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
