/*
 * Saves a group name from the add/edit screen. loadData reads a focus type and an optional
 * existing entity from the fragment arguments. saveCommand then either renames that entity's group
 * or creates a new group with the focus type. Both paths post an AddFavEvent on the default
 * EventBus and finish the screen inside the repository callback; only the create path fills in the
 * event's groupId. The repository is built in onCreate, so that must run before saveCommand.
 */
package com.dorvenix.gxzg.module.mine.fav.addfav;

import android.app.Application;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import com.dorvenix.gxzg.model.AddFavEvent;
import com.dorvenix.gxzg.model.FavSelectListEntity;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

import unnamed.BindingCommand;
import unnamed.FavRepository;
import unnamed.FavRepositoryImpl;
import unnamed.SingleLiveEvent;
import unnamed.UserSession;

public class AddFavViewModel extends BaseViewModel {

    private FavRepository repository;
    public ObservableField<EditText> groupNameField = new ObservableField<>();
    private FavSelectListEntity selectedEntity;
    public SingleLiveEvent<FavSelectListEntity> entityLiveData = new SingleLiveEvent<>();
    /**
     * Defaults to 0 when the arguments have no KEY_FAV_FOCUS_TYPE. It is used only by addGroup,
     * not by updateGroup.
     */
    private int focusType = 0;
    public final BindingCommand saveCommand = new BindingCommand<>(() -> {
        // A blank name returns before any repository call, so no event is posted and the screen
        // stays open.
        if (TextUtils.isEmpty(Objects.requireNonNull(groupNameField.get()).getText().toString())) {
            return;
        }
        // A non-null entity means edit mode, as decided from the arguments in loadData.
        if (selectedEntity != null) {
            repository.updateGroup(Objects.requireNonNull(UserSession.getUser()).getPssid(), selectedEntity.getGroupId(),
                    Objects.requireNonNull(groupNameField.get()).getText().toString(), entity -> {
                        AddFavEvent event = new AddFavEvent();
                        EventBus.getDefault().post(event);
                        finish();
                    });
        } else {
            repository.addGroup(Objects.requireNonNull(UserSession.getUser()).getPssid(), focusType,
                    Objects.requireNonNull(groupNameField.get()).getText().toString(), entity -> {
                        AddFavEvent event = new AddFavEvent();
                        event.groupId = entity.getGroupId();
                        EventBus.getDefault().post(event);
                        finish();
                    });
        }
    });

    public AddFavViewModel(@NonNull Application application) {
        super(application);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.repository = new FavRepositoryImpl(this);
        loadStatus.set(11);
    }

    @Override
    public void loadData() {
        super.loadData();
        Bundle bundle = getFragment().getArguments();
        assert bundle != null;
        focusType = bundle.getInt("KEY_FAV_FOCUS_TYPE", 0);
        selectedEntity = (FavSelectListEntity) bundle.getSerializable("KEY_FAV_SELECT_ENTITY");
        loadStatus.set(11);
        if (selectedEntity != null) {
            entityLiveData.setValue(selectedEntity);
        }
    }

    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
        loadStatus.set(13);
    }
}
