/*
 * Describes a player by number, name and an int isField flag, with the number kept as a string.
 */
package com.branezo.liveapp.live.entity;

public class PlayerName {

    public int isField;
    public String playerName;
    public String playerNumber;

    public PlayerName() {
    }

    /**
     * Arguments run number, name, isField, not the declaration order; the empty constructor leaves
     * both strings null and isField 0.
     */
    public PlayerName(String playerNumber, String playerName, int isField) {
        this.playerNumber = playerNumber;
        this.playerName = playerName;
        this.isField = isField;
    }

    public int getIsField() {
        return isField;
    }

    public void setIsField(int isField) {
        this.isField = isField;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerNumber() {
        return playerNumber;
    }

    public void setPlayerNumber(String playerNumber) {
        this.playerNumber = playerNumber;
    }
}
