/*
 * Feeds a spinner with currency names and flag images taken from Currencies and matched by index.
 * getView inflates a fresh row for each call and sets the flag and name for that position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Currencies;

import java.util.List;

import world.language.allcurrency.R;

public class SpinnerAdapter extends BaseAdapter {

    public List<String> countryNames;
    public List<Integer> flagIds;


    public SpinnerAdapter(){
        // Both lists are read at the same index; getCount follows the names list, so the flags
        // list must be at least as long.
        countryNames = Currencies.names();
        flagIds = Currencies.flags();
    }

    @Override
    public int getCount() {
        return countryNames.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object or id is provided, so callers work with the selected position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The row is built anew each time and convertView is not reused; with a null root, the
        // layout's root layout parameters are not applied.
        View spinnerView = inflater.inflate(R.layout.list_spinner_item, null);
        TextView name = (TextView) spinnerView.findViewById(R.id.country);
        ImageView flag = (ImageView) spinnerView.findViewById(R.id.flag);
        flag.setImageResource(flagIds.get(i));
        name.setText(countryNames.get((i)));
        return spinnerView;
    }
}
