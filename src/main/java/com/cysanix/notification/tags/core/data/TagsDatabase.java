package com.cysanix.notification.tags.core.data;

import app.tags.TagsDao;

import v1.x_2;

/**
 * Abstract database exposing the tag DAO; TagsDatabase_Impl supplies the schema and the DAO.
 */
public abstract class TagsDatabase extends x_2 {
    public abstract TagsDao tagDao();
}
