/*
 * Shows a list of sessions, inflating a row per position with the entity's content name and an
 * icon that marks the playing entry. The mark follows playingPosition, which setPlayingPosition
 * only stores; rows show the new value the next time getView runs for them.
 */
package com.dalretra.android.tplayer.dmcj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinevik.pluginInterface.AnimationContentCatalogueEntity;
import com.dalretra.android.tplayer.dmcj.tsxz.R;

import java.util.List;

public class SessionsAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Each element must be an AnimationContentCatalogueEntity, because getView casts it without a
     * check.
     */
    private List sessions;
    /**
     * Compared with getIndexId, so before any call an entity whose index is 0 is marked as
     * playing.
     */
    private int playingPosition=0;

    public SessionsAdapter(Context context, List sessions) {
        this.context = context;
        this.sessions = sessions;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.sessions.size();
    }

    public Object getItem(int position) {
        return this.sessions.get(position);
    }

    public long getItemId(int position) {
        // The id is the position itself, so it is not stable if the list is reordered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	AnimationContentCatalogueEntity session= (AnimationContentCatalogueEntity)this.sessions.get(position);
        // A new row is inflated on every call, and convertView is not consulted.
        View convertViews = layoutInflater.inflate(R.layout.sessions_item, null);
        ViewHolder holder = new ViewHolder();
        holder.textView = ((TextView) convertViews.findViewById(R.id.session_name));
        holder.imageView = ((ImageView) convertViews.findViewById(R.id.play_select));
        convertViews.setTag(holder);
        holder.textView.setText(session.getContentName());
        // Matched against the entity's index, not the adapter position. INVISIBLE keeps the
        // icon's space so row text stays aligned.
        if(playingPosition == session.getIndexId()) {
        	holder.imageView.setVisibility(View.VISIBLE);
        }else{
        	holder.imageView.setVisibility(View.INVISIBLE);
        }
        return convertViews;
    }
    
    public void setPlayingPosition(int p){
    	this.playingPosition = p;
    }
    
    static class ViewHolder {
        TextView textView;
        ImageView imageView;
    }
}
