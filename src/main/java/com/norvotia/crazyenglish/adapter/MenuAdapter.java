/*
 * Renders a menu of Item objects, each as either a section header or an entry with a title and an
 * optional subtitle. Each call inflates a fresh view instead of reusing convertView, and isSection
 * picks the layout, so no state carries over between rows. Header rows have their click handling
 * removed. Entries at two fixed positions get their own avatar drawable.
 */
package com.norvotia.crazyenglish.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvotia.crazyenglish.R;
import com.norvotia.crazyenglish.common.EntryItem;
import com.norvotia.crazyenglish.common.Item;
import com.norvotia.crazyenglish.common.SectionItem;

import java.util.ArrayList;

public class MenuAdapter extends ArrayAdapter<Item>
{
    private Context mContext;
    private ArrayList<Item> items;
    private LayoutInflater vi;

    public MenuAdapter(Context context, ArrayList<Item> items)
    {
        super(context, 0, items);

        this.mContext = context;
        this.items = items;

        // Fetched once here and reused for every inflate.
        vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        final Item i = items.get(position);
        // For a null item, the incoming convertView is returned unchanged.
        if (i != null)
        {
            if (i.isSection())
            {
                final SectionItem section_item = (SectionItem) i;

                // Inflated with no parent, so the layout params declared on the XML root are not
                // applied.
                view = vi.inflate(R.layout.list_item_section, null);
                // Clearing the listeners and long-click makes header rows inert when tapped.
                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
                view.setLongClickable(false);

                TextView sectionView = (TextView) view.findViewById(R.id.list_item_section_text);

                typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");
                sectionView.setTypeface(typeface);

                sectionView.setText(section_item.getTitle());
            }
            else
            {
                final EntryItem entry_item = (EntryItem) i;

                view = vi.inflate(R.layout.list_item_row, null);

                // Both fonts are loaded from assets on every call for an entry row.
                typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");

                final TextView title = (TextView) view.findViewById(R.id.title);
                title.setTypeface(typeface);

                typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");

                final TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
                subtitle.setTypeface(typeface);

                title.setText(entry_item.getTitle());

                // A null or empty subtitle hides the field, so the title stands alone.
                if (!TextUtils.isEmpty(entry_item.getSubtitle()))
                {
                    subtitle.setVisibility(View.VISIBLE);
                    subtitle.setText(entry_item.getSubtitle());
                }
                else
                {
                    subtitle.setVisibility(View.GONE);
                }

                // These icons are tied to fixed positions, not to items. If the items list is
                // reordered or shortened, other entries get them or they never appear.
                if (position == 8)
                {
                    ImageView avatar = (ImageView) view.findViewById(R.id.avatar);

                    avatar.setBackgroundResource(R.drawable.ic_pronunciation);
                }

                if (position == 27)
                {
                    ImageView avatar = (ImageView) view.findViewById(R.id.avatar);

                    avatar.setBackgroundResource(R.drawable.ic_setting_selector);
                }
            }
        }
        return view;
    }

    /**
     * Holds only the typeface most recently loaded in getView; no state depends on it between
     * calls.
     */
    private Typeface typeface;
}
