/*
 * Reads and deletes AssociatedAccount rows through the greenDAO DAO obtained from DbController. A
 * user's links are the rows where that user appears in either the UserId column or the OtherUserId
 * column. The cleanup method removes the rows that do not involve the signed-in user on either
 * side.
 */
package com.dralario.chat.utils;

import com.dralario.chat.MyApplication;
import com.dralario.chat.ui.mine.model.AssociatedAccount;
import com.dralario.chat.ui.mine.model.AssociatedAccountDao;

import java.util.List;

public class AccountUtil {

    public static List<AssociatedAccount> findList(Long userId) {
        // whereOr matches a row if either column equals userId; for example, userId 7 finds both
        // (7, 9) and (3, 7).
        List<AssociatedAccount> list = DbController.getInstance(MyApplication.getApplication()).getAssociatedAccountDao().queryBuilder().whereOr(AssociatedAccountDao.Properties.UserId.eq(userId),
                AssociatedAccountDao.Properties.OtherUserId.eq(userId)).list();

        return list;
    }

    public static void  delete(Long userId) {
        List<AssociatedAccount> list = findList(userId);
        // deleteInTx removes the whole list in one transaction; an empty result skips the database
        // call.
        if (!Utils.isEmpty(list)){
            DbController.getInstance(MyApplication.getApplication()).getAssociatedAccountDao().deleteInTx(list);
        }
    }

    public static void deleteNoAssociation() {
       long userId= MyApplication.getApplication().getMyId();
        // where joins both conditions with AND, so a row survives whenever the current user
        // appears on at least one side.
        List<AssociatedAccount> list = DbController.getInstance(MyApplication.getApplication()).getAssociatedAccountDao().queryBuilder().where(AssociatedAccountDao.Properties.UserId.notEq(userId),
                AssociatedAccountDao.Properties.OtherUserId.notEq(userId)).list();

        if (!Utils.isEmpty(list)){
            DbController.getInstance(MyApplication.getApplication()).getAssociatedAccountDao().deleteInTx(list);
        }



    }
}
