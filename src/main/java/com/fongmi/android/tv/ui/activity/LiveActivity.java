/*
 * Live channel screen. It keeps the groups, the chosen group and a position array. The group list
 * it selects from comes from groupAdapter's tertiary field, cast to a list. showPosition turns a
 * stored position into a group choice through selectGroup, which moves the list's selection.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.ui.custom.CustomLiveListView;

import java.util.ArrayList;
import java.util.List;

import app.layout.FooterHolder;
import app.live.ChannelHolder;
import app.ui.EmojiMetadataRepo;
import decoration.RowPresenterSelector;

public class LiveActivity extends Activity implements ChannelHolder {

    public Binding binding;
    public EmojiMetadataRepo groupAdapter;
    public final List<Group> groups = new ArrayList<>();
    public Group selectedGroup;
    /**
     * {-1, -1} is the starting value; showPosition ignores a first entry below 0.
     */
    public int[] position = {-1, -1};

    public static class Binding {
        public final CustomLiveListView list;
        public final FooterHolder footer;

        Binding(Activity activity) {
            list = activity.findViewById(R.id.list);
            footer = new FooterHolder(activity.findViewById(R.id.loading));
        }
    }

    /**
     * Without an activity it starts from App.instance. Android requires FLAG_ACTIVITY_NEW_TASK
     * when an activity is started from a non-activity context.
     */
    public static void start(Activity activity) {
        Context context = activity != null ? activity : App.instance;
        Intent intent = new Intent(context, LiveActivity.class);
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        binding = new Binding(this);
        groupAdapter = new EmojiMetadataRepo(new RowPresenterSelector());
    }

    public List<?> getShownGroups() {
        return (List<?>) groupAdapter.tertiary;
    }

    /**
     * The group is recorded even when it is not in the shown list. The list selection moves only
     * when indexOf finds it.
     */
    public void selectGroup(Group group) {
        selectedGroup = group;
        int index = getShownGroups().indexOf(group);
        if (index >= 0) binding.list.setSelectedPosition(index);
    }

    /**
     * The array is stored by reference. Only its first entry is range-checked against the shown
     * groups: with 2 groups, {2, …} returns without selecting anything.
     */
    public void showPosition(int[] position) {
        this.position = position;
        if (position[0] < 0 || position[0] >= getShownGroups().size()) return;
        selectGroup((Group) getShownGroups().get(position[0]));
    }
}
