/*
 * Defines a Room row that pairs an int push channel type with its token string. Room fills id on
 * insert because autoGenerate is set.
 */
package com.renvoria.live.data.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A push token kept until it has been sent to the server. type names the push channel
 * (3 is Huawei, as SplashActivity stores it).
 */
@Entity(tableName = "push_token_table")
public class PushToken {

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "type")
    public int type;

    @ColumnInfo(name = "token")
    public String token;

    public PushToken(int type, String token) {
        this.type = type;
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public String getToken() {
        return token;
    }
}
