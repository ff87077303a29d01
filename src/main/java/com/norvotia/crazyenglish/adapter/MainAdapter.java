/*
 * Shows JSON rows with a title, an optional description and an optional favorite toggle, and
 * filters them by title. getView recycles rows through a Holder tag and shows the description and
 * the button only when the row has a "desc" or "favorite" key. A tap on the button writes the
 * change through DatabaseIO for the current tableIndex. Only when that update does not return -1
 * does it flip the icon and the row's "favorite" value between "1" and "0". filter rebuilds the
 * displayed list from filterList, which must already hold the full set of rows.
 */
package com.norvotia.crazyenglish.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norvotia.crazyenglish.R;
import com.norvotia.crazyenglish.database.DatabaseIO;
import com.norvotia.crazyenglish.database.KEYConstants;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class MainAdapter extends ArrayAdapter<JSONObject> implements KEYConstants
{
    private Context mContext;
    /**
     * jsonObjects is the displayed list shared with ArrayAdapter. filterList starts empty and is
     * the source that filter copies from.
     */
    public ArrayList<JSONObject> jsonObjects, filterList;

    private static class Holder
    {
        private TextView title;
        private TextView released;
        private ImageButton favoriteButton;
    }

    public MainAdapter(Context context, int resource, ArrayList<JSONObject> jsonObjects)
    {
        super(context, resource, jsonObjects);
        this.mContext = context;
        this.jsonObjects = jsonObjects;

        // This is a separate list, so clearing jsonObjects in filter does not also clear the
        // source.
        filterList = new ArrayList<JSONObject>();
    }

    public int getCount() {
        return jsonObjects.size();
    }

    public JSONObject getItem(int position) {
        return jsonObjects.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final JSONObject jsonObject = getItem(position);

        Holder viewHolder;

        if (convertView == null)
        {
            viewHolder = new Holder();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_row, parent, false);

            viewHolder.title = (TextView) convertView.findViewById(R.id.title);

            // Fonts are loaded only when a new row is inflated; recycled rows keep the typefaces
            // already set on them.
            tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");
            viewHolder.title.setTypeface(tf);

            viewHolder.released = (TextView) convertView.findViewById(R.id.subtitle);

            tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
            viewHolder.released.setTypeface(tf);

            viewHolder.favoriteButton = (ImageButton) convertView.findViewById(R.id.favoriteButton);

            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (Holder) convertView.getTag();
        }

        try
        {
            viewHolder.title.setText(jsonObject.getString("title"));

            // Visibility is set in both branches because a recycled row may still carry the state
            // of a different item.
            if (jsonObject.has("desc"))
            {
                viewHolder.released.setVisibility(View.VISIBLE);
                viewHolder.released.setText(jsonObject.getString("desc"));
            }
            else
            {
                viewHolder.released.setVisibility(View.GONE);
            }

            if (jsonObject.has("favorite"))
            {
                viewHolder.favoriteButton.setVisibility(View.VISIBLE);

                // Any value other than "1" shows the not-favorited icon.
                if(jsonObject.getString("favorite").equals("1"))
                {
                    viewHolder.favoriteButton.setBackgroundResource(R.drawable.btn_favorited_selector);
                }
                else
                {
                    viewHolder.favoriteButton.setBackgroundResource(R.drawable.btn_favorite_selector);
                }
            }
            else
            {
                viewHolder.favoriteButton.setVisibility(View.GONE);
            }

            final Holder finalViewHolder = viewHolder;
            // The listener is set on every bind, even when the button is hidden, so a recycled row
            // acts on its current item.
            viewHolder.favoriteButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // The value is read at tap time, so repeated taps alternate. "1" calls
                        // updateFavorite with true and stores "0"; anything else calls it with
                        // false and stores "1". A row without "favorite" throws here, and the
                        // catch leaves both the icon and the row unchanged.
                        if(jsonObject.getString("favorite").equals("1"))
                        {
                            int affected = DatabaseIO.database(mContext).updateFavorite(jsonObject.getInt("id"), true, tableIndex);
                            if(affected!=-1)
                            {
                                finalViewHolder.favoriteButton.setBackgroundResource(R.drawable.btn_favorite_selector);

                                // Writes the new state into the row object so that later binds and
                                // taps see it.
                                getItem(position).put("favorite", "0");
                            }
                        }
                        else
                        {
                            int affected = DatabaseIO.database(mContext).updateFavorite(jsonObject.getInt("id"), false, tableIndex);
                            if(affected!=-1)
                            {
                                finalViewHolder.favoriteButton.setBackgroundResource(R.drawable.btn_favorited_selector);

                                getItem(position).put("favorite", "1");
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Does a case-insensitive substring match on "title" using the default locale. Example: "Ap"
     * becomes "ap", which keeps "Apple" and "Grape" but drops "Pear". Empty text restores every
     * row of filterList. A null argument throws before anything is cleared. A row without "title"
     * throws mid-loop, leaving only the matches found before it and skipping the refresh.
     */
    public void filter(String charText)
    {
        try
        {
            charText = charText.toLowerCase(Locale.getDefault());

            jsonObjects.clear();

            if (charText.length() == 0)
            {
                jsonObjects.addAll(filterList);
            }
            else
            {
                for (final JSONObject jsonObject : filterList)
                {
                    final String title = jsonObject.getString("title");
                    if (title.toLowerCase(Locale.getDefault()).contains(charText))
                    {
                        jsonObjects.add(jsonObject);
                    }
                }
            }

            // Needed so the ListView redraws from the rebuilt list.
            notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private Typeface tf;
    /**
     * Passed to updateFavorite on each tap. It is 0 until setTableIndex is called, and taps read
     * whatever value it holds at that moment.
     */
    private int tableIndex = 0;
    public void setTableIndex(int tableIndex)
    {
        this.tableIndex = tableIndex;
    }
}
