/*
 * Binds a list of JSON rows to list rows that show an HTML-rendered title and a speak button.
 * getView inflates a row only when no recycled view is given and caches its views in a Holder
 * stored as the view's tag. On every bind it refills the title and rebinds the button, so a tap
 * hands that row's JSON object to the AdapterCallback given at construction.
 */
package com.norvotia.crazyenglish.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norvotia.crazyenglish.R;
import com.norvotia.crazyenglish.database.KEYConstants;
import com.norvotia.crazyenglish.listener.CallbackListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class DetailAdapter extends ArrayAdapter<JSONObject> implements KEYConstants
{
    /**
     * May be null; taps on the speak button are then ignored.
     */
    private CallbackListener.AdapterCallback adapterCallback;
    /**
     * The same list that is handed to ArrayAdapter. getCount and getItem read it directly, so
     * changes to it show up after notifyDataSetChanged.
     */
    public ArrayList<JSONObject> jsonObjects;

    private static class Holder
    {
        private TextView title;
        private ImageButton speak;
    }

    public DetailAdapter(Context context, int resource, ArrayList<JSONObject> jsonObjects, CallbackListener.AdapterCallback adapterCallback)
    {
        super(context, resource, jsonObjects);
        this.jsonObjects = jsonObjects;
        this.adapterCallback = adapterCallback;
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

        // A null convertView means there is no recycled row: inflate one, set the bold font once
        // and cache the views. Otherwise the Holder comes back from the tag.
        if (convertView == null)
        {
            viewHolder = new Holder();

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.pron_detail_list_item, parent, false);

            viewHolder.title = (TextView) convertView.findViewById(R.id.title);

            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
            viewHolder.title.setTypeface(tf);

            viewHolder.speak = (ImageButton) convertView.findViewById(R.id.speak);

            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (Holder) convertView.getTag();
        }

        try
        {
            // getString throws if "title" is missing. The catch below then skips the rest of the
            // bind, so a recycled view keeps its previous text and click listener.
            viewHolder.title.setText(Html.fromHtml(jsonObject.getString("title")));

            // The listener is replaced on every bind, so a recycled row never reports the item it
            // showed before.
            viewHolder.speak.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(adapterCallback!=null)
                    {
                        adapterCallback.onCallback(jsonObject);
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
}
