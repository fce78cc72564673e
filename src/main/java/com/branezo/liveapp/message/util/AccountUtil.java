/*
 * Queries and deletes associated-account rows in the local database through the DAO that
 * DbController provides for the app context. findList returns rows where the given id appears on
 * either side of the pair, and delete removes that same set in one transaction.
 * deleteNoAssociation instead removes rows in which the current user's id appears on neither side.
 */
package com.branezo.liveapp.message.util;

import com.dralario.chat.ui.mine.model.AssociatedAccount;
import com.dralario.chat.ui.mine.model.AssociatedAccountDao;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

public class AccountUtil {
    public static boolean MESSAGE_IS_FORWARD_TYPE = false;

    /**
     * The two id conditions are combined with OR, so a row linking 5 and 9 is returned for id 5
     * and also for id 9.
     */
    public static List<AssociatedAccount> findList(Long id) {
        return DbController.getInstance(MyApp.getContext()).getAssociatedAccountDao().queryBuilder().
                whereOr(AssociatedAccountDao.Properties.UserId.eq(id), AssociatedAccountDao.Properties.OtherUserId.eq(id))
                .list();
    }

    public static void delete(Long id) {
        List<AssociatedAccount> accountList = findList(id);
        // The transactional delete is skipped when nothing matched.
        if (!Utils.isEmpty(accountList)) {
            DbController.getInstance(MyApp.getContext()).getAssociatedAccountDao().deleteInTx(accountList);
        }
    }

    public static void deleteNoAssociation() {
        long myId = MyApp.getContext().getMyId();
        // Both conditions must hold, so a row pairing 5 and 9 is deleted when myId is 7 but kept
        // when myId is 5.
        List<AssociatedAccount> accountList = DbController.getInstance(MyApp.getContext()).getAssociatedAccountDao().queryBuilder()
                .where(AssociatedAccountDao.Properties.UserId.notEq(myId)
                        , AssociatedAccountDao.Properties.OtherUserId.notEq(myId))
                .list();
        if (!Utils.isEmpty(accountList)) {
            DbController.getInstance(MyApp.getContext()).getAssociatedAccountDao().deleteInTx(accountList);
        }
    }

}
