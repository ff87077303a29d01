/*
 * Shows each section as a header followed by a flow of word entries read from the database under
 * that section's title. getView recycles the header and the PredicateLayout through a Holder,
 * clears the layout, and adds one inflated child for each JSON row that DatabaseIO.getItems
 * returns. Tapping a word's title calls showAds on the callback and opens PronDeActivity with the
 * row as a JSON string under "EXTRAS". The speak button is shown only when "audio" is non-empty,
 * and tapping it passes the row to onCallback.
 */
package com.norvotia.crazyenglish.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norvotia.crazyenglish.PronDeActivity;
import com.norvotia.crazyenglish.R;
import com.norvotia.crazyenglish.common.Item;
import com.norvotia.crazyenglish.common.SectionItem;
import com.norvotia.crazyenglish.database.DatabaseIO;
import com.norvotia.crazyenglish.database.KEYConstants;
import com.norvotia.crazyenglish.listener.CallbackListener;
import com.norvotia.crazyenglish.util.IntentUtil;
import com.norvotia.crazyenglish.views.PredicateLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class SpeakAdapter extends ArrayAdapter<Item> implements KEYConstants
{
    private ArrayList<Item> items;
    private LayoutInflater vi;
    /**
     * May be null. Ads and audio requests are then skipped, but the detail screen still opens.
     */
    private CallbackListener.AdapterCallback adapterCallback;

    private static class Holder
    {
        private TextView title;
        private PredicateLayout predicateLayout;
    }

    public SpeakAdapter(Context context, ArrayList<Item> items, CallbackListener.AdapterCallback adapterCallback)
    {
        super(context, 0, items);
        this.items = items;
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.adapterCallback = adapterCallback;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        Holder viewHolder;

        if (convertView == null)
        {
            viewHolder = new Holder();

            convertView = vi.inflate(R.layout.pron_list_item, null);

            viewHolder.title = (TextView) convertView.findViewById(R.id.list_item_section_text);

            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
            viewHolder.title.setTypeface(tf);

            viewHolder.predicateLayout = (PredicateLayout) convertView.findViewById(R.id.predicate_layout);

            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (Holder) convertView.getTag();
        }

        try
        {
            // Every non-null item is cast to SectionItem. Any other Item subtype throws
            // ClassCastException, which the catch below absorbs, leaving the row unfilled.
            final Item i = items.get(position);
            if (i != null)
            {
                final SectionItem section_item = (SectionItem) i;

                final Holder finalViewHolder = viewHolder;

                viewHolder.title.setText(section_item.getTitle());

                // A recycled layout still holds the previous section's children; without this they
                // would pile up on each bind.
                viewHolder.predicateLayout.removeAllViews();

                // Runs a database query on every bind, keyed by the section title, so scrolling
                // back to a section queries it again.
                ArrayList<JSONObject> jsonObjects = DatabaseIO.database(getContext()).getItems(7, section_item.getTitle(), false);
                for (final JSONObject jsonObject : jsonObjects)
                {
                    View tView = vi.inflate(R.layout.pron_predicate_item, null);

                    TextView title = (TextView) tView.findViewById(R.id.title);
                    title.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if(adapterCallback != null)
                            {
                                adapterCallback.showAds();
                            }

                            final Intent intent = new Intent(getContext(), PronDeActivity.class);
                            // The detail screen receives the whole row serialized as JSON, not
                            // just an id.
                            intent.putExtra("EXTRAS", jsonObject.toString());
                            IntentUtil.startActivity(getContext(), intent);
                        }
                    });
                    title.setText(jsonObject.getString("title"));

                    ImageButton speak = (ImageButton) tView.findViewById(R.id.speak);

                    // getString throws when "audio" is absent. The catch then ends the loop, so
                    // later rows of this section are not added.
                    if(!TextUtils.isEmpty(jsonObject.getString("audio")))
                    {
                        speak.setVisibility(View.VISIBLE);

                        speak.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                if(adapterCallback != null)
                                {
                                    adapterCallback.onCallback(jsonObject);
                                }
                            }
                        });
                    }
                    else
                    {
                        speak.setVisibility(View.GONE);
                    }

                    // Each child is added with fixed 20 by 20 layout params.
                    finalViewHolder.predicateLayout.addView(tView, new ViewGroup.LayoutParams(20, 20));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return convertView;
    }
}
