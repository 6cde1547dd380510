/*
 * A generic ListView adapter that fills a row layout from parallel lists, one for each view id.
 * The constructor looks up each id's list in the map. getView then walks the ids, finds each view
 * in the row and applies that list's value. A one-element list gives every row the same value,
 * while a longer list is indexed by position. The first list alone sets the row count, so every
 * longer list needs at least that many items.
 */
package com.pelrovik.keepfit.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Map;

public class TemplateListAdapter extends BaseAdapter {
    /**
     * Slot i holds the list for viewIds entry i. Because the array has ten slots, more than ten
     * view ids throws ArrayIndexOutOfBoundsException in the constructor.
     */
    private final ArrayList[] itemLists = new ArrayList[10];
    private final ArrayList viewIds;
    private final Context context;
    private final int layoutId;
    public TemplateListAdapter(Context context, int layoutId, Map viewMap, ArrayList viewIds) {
        this.context = context;
        this.viewIds = viewIds;
        this.layoutId = layoutId;

        for (int i = 0; i < viewIds.size(); i++) {
            // Each view id must be a key of viewMap; if a key is missing, null is stored in that
            // slot.
            ArrayList list = (ArrayList) viewMap.get(viewIds.get(i));
            itemLists[i] = list;
        }
    }

    @Override
    public int getCount() {
        // The row count is the size of the first view id's list, so a one-element list in that
        // slot yields exactly one row.
        return itemLists[0].size();
    }

    @Override
    public Object getItem(int position) {
        return itemLists[0].get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        //判断是否有缓存
        if (convertView == null) {

            v = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }


        //给对应的View设置图片或文字
        for (int i = 0; i < viewIds.size(); i++) {

            View view=null;

            view = (View) v.findViewById((Integer) viewIds.get(i));


            ArrayList icons = itemLists[i];

            // Image views take drawable resource ids. An empty list leaves the view unchanged, and
            // views that are neither image nor text views are skipped.
            if (view instanceof AppCompatImageView) {
                if (icons.size() == 1) {
                    ((AppCompatImageView) view).setImageDrawable(context.getDrawable((Integer) icons.get(0)));
                } else if (icons.size() > 1) {
                    ((AppCompatImageView) view).setImageDrawable(context.getDrawable((Integer) icons.get(position)));
                }
            } else if (view instanceof AppCompatTextView) {
                String[] icon = null;
                if (icons.size() == 1) {
                    // A text entry is a string of comma-separated tokens, each with a two-letter
                    // prefix, applied left to right. "bg" sets a background drawable and clears
                    // the text, "fc" sets the text colour, "sw" shows the view and "nw" hides it.
                    icon = icons.get(0).toString().split(",");
                } else if (icons.size() > 1) {
                    icon = icons.get(position).toString().split(",");
                }

                if (icon!=null){

                    for (int j = 0; j < icon.length; j++) {
                        // The digits after the prefix are parsed as a resource id, so a
                        // non-numeric rest throws NumberFormatException. A "tx" token later in the
                        // same entry sets new text after this clears it.
                        if (icon[j].startsWith("bg")) {
                            String color = icon[j].substring(2);
                            ((AppCompatTextView) view).setText("");
                            ((AppCompatTextView) view).setBackgroundDrawable(context.getDrawable(Integer.valueOf(color)));
                        }
                        if (icon[j].startsWith("fc")) {
                            String colorS = icon[j].substring(2);
                            int color = Integer.valueOf(colorS);
                            ((AppCompatTextView) view).setTextColor(context.getColor(color));
                        }

                        if (icon[j].startsWith("sw")) {
                            ((AppCompatTextView) view).setVisibility(View.VISIBLE);
                        }
                        if (icon[j].startsWith("nw")) {
                            ((AppCompatTextView) view).setVisibility(View.GONE);
                        }
                        if (icon[j].startsWith("tx")) {

                            // The token has already been split on commas, so this yields the token
                            // itself. The text is the token without its leading "tx", for example
                            // "txHi" gives "Hi", so the text cannot contain a comma.
                            String[] tx = icon[j].split(",");
                            for (int k = 0; k < tx.length; k++) {
                                if (tx[k].contains("tx")) {
                                    String str = tx[k].replaceFirst("^tx", "");
                                    ((AppCompatTextView) view).setText(str);
                                    break;
                                }
                            }

                        }
                    }
                }

            }

        }

        return v;
    }


}
