/*
 * Builds and shows three kinds of modal dialog from inflated layouts, and each call creates a new
 * dialog with no state shared between calls. messageDialogAlert shows a title, a message and a
 * single OK label whose click behaviour is picked by an action keyword. edlizDialogAlert offers
 * two cards that open EdlizList, falling back to locally stored Realm data when offline.
 * clinicalCategoryDialogAlert lists the given categories and opens ClinicalToolActivity for the
 * one tapped. Several paths cast the context to Activity, so callers must pass an Activity.
 */
package melvenix.app.melvenix.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import melvenix.app.melvenix.R;
import melvenix.app.melvenix.adapter.ClinicalCategoryListAdapter;
import melvenix.app.melvenix.clinicalTools.ClinicalToolActivity;
import melvenix.app.melvenix.clinicalTools.clinicalcat.ClinicalCategoryModelRealm;
import melvenix.app.melvenix.dashboard.Home;
import melvenix.app.melvenix.edlizList.EdlizList;
import melvenix.app.melvenix.localdata.RealmController;
import melvenix.app.melvenix.mycpdTvList.MyCpdTvList;
import melvenix.app.melvenix.user.Login;

public class Alerts {

    /**
     * The action is matched exactly and case-sensitively against six keywords, and any other value
     * attaches no click handler to OK. A null action throws NullPointerException, because equals
     * is called on it.
     */
    public static void messageDialogAlert(final Context context, String title, String message, final String action) {
        Log.e("Dialog", title + " " + message + " " + action);
        LayoutInflater inflater = LayoutInflater.from(context);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        View layout = inflater.inflate(R.layout.alert_dialog_layout, null);
        dialog.setView(layout);
        final TextView tvTitle = (TextView) layout.findViewById(R.id.tvDialogTitle);
        final TextView tvMessage = (TextView) layout.findViewById(R.id.tvDialogContent);
        final TextView tvOk = (TextView) layout.findViewById(R.id.tvDialogOk);
        tvTitle.setText(title);
        tvMessage.setText(message);
        // Because the dialog is not cancelable, the back key and taps outside it do not close it,
        // so only the OK handler chosen below decides what happens next.
        dialog.setCancelable(false);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        // The transparent drawable replaces the default dialog window background, so only the
        // inflated layout's own background is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This closes the host Activity, which takes the dialog with it. The cast fails with
        // ClassCastException if the context is not an Activity.
        if (action.equals("finish")) {
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) context).finish();
                }
            });
        } else if (action.equals("dismiss")) {
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "dismiss" is the only keyword that closes the dialog while leaving the
                    // current Activity running.
                    alertDialog.dismiss();
                }
            });
        } else if (action.equals("regi")) {
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current Activity is finished after Login starts, so pressing back from
                    // Login does not return to this screen.
                    context.startActivity(new Intent(context, Login.class));
                    ((Activity) context).finish();
                }
            });
        } else if (action.equals("login")) {
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, Home.class));
                    ((Activity) context).finish();
                }
            });
        } else if (action.equals("profile")) {
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike "login", the clear-task flags make Home the root of a fresh task and
                    // drop every earlier Activity from the back stack, not just the current one.
                    context.startActivity(new Intent(context, Home.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    ((Activity) context).finish();
                }
            });
        } else if (action.equals("StreamingList")) {
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, MyCpdTvList.class));
                    ((Activity) context).finish();
                }
            });
        }
    }

    /**
     * The dialog is cancelable. Each card opens EdlizList with the "edliz" extra set to
     * "edliz_drug" or "edliz_condition", so the same screen knows which list to show.
     */
    public static void edlizDialogAlert(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        View layout = inflater.inflate(R.layout.edliz_dialog_layout, null);
        dialog.setView(layout);
        final CardView edliz_drug = (CardView) layout.findViewById(R.id.drug_edliz);
        final CardView edliz_condition = (CardView) layout.findViewById(R.id.condition_edliz);
        dialog.setCancelable(true);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        edliz_drug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When online, the list opens at once. When offline, it opens only if Realm
                // already holds that list; otherwise a toast is shown and the dialog stays open so
                // the user can retry.
                if (ConnectionDetector.isInternetAvailable(context)) {
                    context.startActivity(new Intent(context, EdlizList.class).putExtra("edliz", "edliz_drug"));
                    alertDialog.dismiss();
                } else {
                    // RealmController.with receives the context cast to Activity, so this offline
                    // path also requires an Activity context.
                    if (RealmController.with(((Activity) context)).hasEdlizList()) {
                        context.startActivity(new Intent(context, EdlizList.class).putExtra("edliz", "edliz_drug"));
                        alertDialog.dismiss();
                    } else {
                        Toast.makeText(context, "Please Turn on Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        edliz_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConnectionDetector.isInternetAvailable(context)) {
                    context.startActivity(new Intent(context, EdlizList.class).putExtra("edliz", "edliz_condition"));
                    alertDialog.dismiss();
                } else {
                    // The condition card checks its own cache. For example, offline with only the
                    // drug list stored, hasEdlizConditionList is false, so the user sees the toast
                    // instead of an empty condition list.
                    if (RealmController.with(((Activity) context)).hasEdlizConditionList()) {
                        context.startActivity(new Intent(context, EdlizList.class).putExtra("edliz", "edliz_condition"));
                        alertDialog.dismiss();
                    } else {
                        Toast.makeText(context, "Please Turn on Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Rows appear in the order of the given list. Tapping one sends that item's name and id as
     * "cat_name" and "cat_id".
     */
    public static void clinicalCategoryDialogAlert(final ArrayList<ClinicalCategoryModelRealm> categoryModelRealms, final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        View layout = inflater.inflate(R.layout.clinical_category_dialog_layout, null);
        dialog.setView(layout);
        final RecyclerView category_list = (RecyclerView) layout.findViewById(R.id.category_list);
        dialog.setCancelable(true);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A RecyclerView lays out no items without a layout manager, and here it shows the
        // categories as a vertical list.
        category_list.setLayoutManager(new LinearLayoutManager(context));
        final ClinicalCategoryListAdapter clAdapter = new ClinicalCategoryListAdapter(context, categoryModelRealms);
        category_list.setAdapter(clAdapter);
        // The callback is registered on the adapter, which reports the tapped row's position back
        // here.
        clAdapter.click(new ClinicalCategoryListAdapter.ItemClick() {
            @Override
            public void show(int position, View view) {
                // position is used directly as an index into categoryModelRealms, so it must lie
                // within the list's bounds.
                context.startActivity(new Intent(context, ClinicalToolActivity.class).putExtra("cat_name", categoryModelRealms.get(position).getName()).putExtra("cat_id", categoryModelRealms.get(position).getId()));
                // The dialog is dismissed after the new Activity starts, so it is not still
                // showing over this screen when the user navigates back.
                alertDialog.dismiss();
            }
        });
    }
}
