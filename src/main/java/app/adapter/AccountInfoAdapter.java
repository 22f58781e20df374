/*
 * Backs a list widget with one text row per ProfessionInfo, showing its name field. The list is
 * held by reference, and setAccounts swaps it without notifying the widget, so a caller that
 * changes it must call notifyDataSetChanged itself for the rows to redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.user.ProfessionInfo;
import com.ky.medical.reference.R;

import java.util.ArrayList;

public class AccountInfoAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<ProfessionInfo> accounts;


    public AccountInfoAdapter(Context context, ArrayList<ProfessionInfo> accounts) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.accounts = accounts;
    }

    public ArrayList<ProfessionInfo> getAccounts() {
        return accounts;
    }

    public void setAccounts(ArrayList<ProfessionInfo> accounts) {
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks getView for no rows until a list is set.
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        AccountInfoHolder holder;
        // Every call inflates a new row against parent without attaching it and stores the holder
        // as the row's tag; the passed convertView is replaced, not filled in.
        convertView = inflater.inflate(R.layout.account_user_info_list_item, parent, false);
        holder = new AccountInfoHolder();
        holder.setNameView((TextView) convertView.findViewById(R.id.us_list_item));
        convertView.setTag(holder);

        // position comes from the widget and stays below getCount, so the list is non-null and the
        // index is in range here.
        ProfessionInfo account = accounts.get(position);
        holder.getNameView().setText(account.name);
        return convertView;
    }

    public static class AccountInfoHolder {
        private TextView nameView;

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }
    }
}
