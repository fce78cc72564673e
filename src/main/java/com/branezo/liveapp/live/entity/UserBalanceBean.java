/*
 * Holds account amounts: balance and ticket as boxed Double, which may be null, and cashBalance,
 * freezeMoney and withdrawMoney as Strings.
 */
package com.branezo.liveapp.live.entity;

import java.io.Serializable;

public class UserBalanceBean implements Serializable {

    public Double balance;
    /**
     * There is a setter but no getter for this field, so it is read only through the public field.
     */
    public String cashBalance;
    public String freezeMoney;
    public Double ticket;
    public String withdrawMoney;

    /**
     * Unboxing a null result into a double throws NullPointerException.
     */
    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    public String getFreezeMoney() {
        return freezeMoney;
    }

    public void setFreezeMoney(String freezeMoney) {
        this.freezeMoney = freezeMoney;
    }

    public Double getTicket() {
        return ticket;
    }

    public void setTicket(Double ticket) {
        this.ticket = ticket;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(String withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }
}
