/*
 * Lists formulary file records, each row showing a name and three buttons: download, open and
 * update. Exactly one button is visible, chosen by whether the record is downloaded and, if so,
 * whether it is outdated. All three buttons get the same kind of click handler, which reports the
 * row position and the tapped view to a single listener. The listener uses the view to tell which
 * action was requested. Every getView call builds a brand-new row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ky.medical.reference.R;

import java.util.List;

import app.storage.FileRecord;

public class FormularyStateAdapter extends BaseAdapter {
    public interface OnFormularyActionListener {
        public void onActionClick(int position, View view);
    }

    /**
     * Holds the row's name text and its three buttons, read and written only through the static
     * get/set pairs that take the holder as their first argument.
     */
    private static class FormularyViewHolder {
        private TextView nameText;
        private Button downloadButton;
        private Button openButton;
        private Button updateButton;

        public static void setNameText(FormularyViewHolder vh, TextView tv) {
            vh.nameText = tv;
        }

        public static TextView getNameText(FormularyViewHolder vh) {
            return vh.nameText;
        }

        public static void setDownloadButton(FormularyViewHolder vh, Button button) {
            vh.downloadButton = button;
        }

        public static Button getDownloadButton(FormularyViewHolder vh) {
            return vh.downloadButton;
        }

        public static void setOpenButton(FormularyViewHolder vh, Button button) {
            vh.openButton = button;
        }

        public static Button getOpenButton(FormularyViewHolder vh) {
            return vh.openButton;
        }

        public static void setUpdateButton(FormularyViewHolder vh, Button button) {
            vh.updateButton = button;
        }

        public static Button getUpdateButton(FormularyViewHolder vh) {
            return vh.updateButton;
        }

    }

    /**
     * Must not be null, because getCount and getItem use it without a check.
     */
    private List<FileRecord> items;
    private Context context;
    private LayoutInflater inflater;
    private OnFormularyActionListener listener;

    public FormularyStateAdapter(List<FileRecord> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public FileRecord getItem(int position) {
        return items.get(position);
    }

    public void setListener(OnFormularyActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored. Each call inflates and fills a new row, so the tag set on it is
        // never read back in this adapter.
        FormularyViewHolder holder = new FormularyViewHolder();

        View v = inflater.inflate(R.layout.fomulary_state_list_item, null);
        FormularyViewHolder.setNameText(holder,
                (TextView) (v.findViewById(R.id.display_name)));
        FormularyViewHolder.setDownloadButton(holder,
                (Button) (v.findViewById(R.id.download_btn)));
        FormularyViewHolder.setOpenButton(holder,
                (Button) (v.findViewById(R.id.open_btn)));
        FormularyViewHolder.setUpdateButton(holder,
                (Button) (v.findViewById(R.id.update_btn)));

        v.setTag(holder);

        FileRecord item = getItem(position);

        FormularyViewHolder.getNameText(holder).setText(item.displayName);

        // Each button gets its own handler carrying the same position. The listener receives the
        // tapped view as well, and that is what tells download, open and update apart.
        FormularyViewHolder.getDownloadButton(holder).setOnClickListener(
                new ActionClickListener(position));
        FormularyViewHolder.getOpenButton(holder).setOnClickListener(
                new ActionClickListener(position));
        FormularyViewHolder.getUpdateButton(holder).setOnClickListener(
                new ActionClickListener(position));

        // Not downloaded shows only download. Downloaded and outdated shows only update.
        // Downloaded and current shows only open. isOutdated is checked only for downloaded
        // records.
        if (item.isDownloaded()) {
            if (item.isOutdated()) {
                FormularyViewHolder.getDownloadButton(holder).setVisibility(View.GONE);
                FormularyViewHolder.getOpenButton(holder).setVisibility(View.GONE);
                FormularyViewHolder.getUpdateButton(holder).setVisibility(View.VISIBLE);
            } else {
                FormularyViewHolder.getOpenButton(holder).setVisibility(View.VISIBLE);
                FormularyViewHolder.getDownloadButton(holder).setVisibility(View.GONE);
                FormularyViewHolder.getUpdateButton(holder).setVisibility(View.GONE);
            }
        } else {
            FormularyViewHolder.getOpenButton(holder).setVisibility(View.GONE);
            FormularyViewHolder.getDownloadButton(holder).setVisibility(View.VISIBLE);
            FormularyViewHolder.getUpdateButton(holder).setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Captures the row position when getView runs and passes it back on click.
     */
    private class ActionClickListener implements View.OnClickListener {
        private int position;

        public ActionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until setListener has been called.
            if (listener != null) {
                listener.onActionClick(this.position, view);
            }
        }
    }
}
