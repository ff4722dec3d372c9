/*
 * Abstract Room database whose single accessor hands out the tags DAO.
 */
package com.cysanix.notification.tags.core.data;

import app.tags.TagsDao;

import androidx.room.RoomDatabase;

public abstract class TagsDatabase extends RoomDatabase {
    public abstract TagsDao tagDao();
}
