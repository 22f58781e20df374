/*
 * Shows topic tiles as images in a RecyclerView, maps each topic name to an icon, and reports tile
 * taps by position through OnTopicClickListener. Only the image view takes taps, and the listener
 * is read at tap time, so taps before setListener are ignored.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

import java.util.List;

public class SpecialTopicAdapter extends RecyclerView.Adapter<SpecialTopicAdapter.TopicViewHolder> {
    private Context context;
    private OnTopicClickListener listener;
    private List<String> topics;
    private LayoutInflater inflater;

    public SpecialTopicAdapter(Context context, List<String> topics) {
        this.context = context;
        this.topics = topics;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder topicViewHolder, @SuppressLint("RecyclerView") final int position) {
        // The icon is chosen from the topic string on every bind, so a recycled holder always gets
        // the icon for its new topic.
        topicViewHolder.iconView.setImageResource(topicIcon(topics.get(position)));
        topicViewHolder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }

    /**
     * Compares against five fixed names with equals, so wording and spacing must match exactly.
     * Both the first name and any unknown name map to ic_adverse_reaction_topic, and a null
     * topicName throws NullPointerException.
     */
    public final int topicIcon(String topicName) {
        if(topicName.equals("不良反应专题")) {
            return R.mipmap.ic_adverse_reaction_topic;
        }
        if(topicName.equals("临床应用专题")) {
            return R.mipmap.ic_clinical_application_topic;
        }
        if(topicName.equals("抗菌药物专题")) {
            return R.mipmap.ic_antibacterialdrug_topic;
        }
        if(topicName.equals("用药安全专题")) {
            return R.mipmap.ic_medication_safety_topic;
        }
        if(topicName.equals("药物知识专题")) {
            return R.mipmap.ic_drug_knowledge_topic;
        }
        return R.mipmap.ic_adverse_reaction_topic;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The tile is inflated with no parent, so the XML layout attributes on its root are not
        // turned into layout params; RecyclerView supplies default ones.
        View view = inflater.inflate(R.layout.special_topic_item, null);
        return new TopicViewHolder(view);
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_thumb);
        }
    }

    public void setListener(OnTopicClickListener listener) {
        this.listener = listener;
    }

    public interface OnTopicClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // topics must be non-null; a null list throws here.
        return topics.size();
    }
}
