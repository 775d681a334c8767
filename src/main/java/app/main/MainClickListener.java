/*
 * Routes clicks on the main screen's tabs to static MainActivity handlers, with the constructor's
 * id choosing the handler: 0 goes to the home tab handler and any other value to the mine tab
 * handler.
 */
package app.main;

import android.view.View;

import com.ralnevan.app.MainActivity;

public final class MainClickListener implements View.OnClickListener {

    public final int id;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int n) {
        this.id = n;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.id;
        MainActivity mainActivity = this.activity;
        switch (n) {
            case 0: {
                MainActivity.onHomeTabClick(mainActivity, view);
                break;
            }
            default: {
                MainActivity.onMineTabClick(mainActivity, view);
            }
        }
    }
}
