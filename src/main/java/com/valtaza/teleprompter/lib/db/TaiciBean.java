/*
 * Maps one row of the taici table, holding a title and content keyed by createTime. Two beans are
 * equal only when all three fields match, while the database matches rows by createTime alone.
 */
package com.valtaza.teleprompter.lib.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

import stark.common.basic.bean.BaseBean;

/**
 * A script (台词) in the teleprompter list. createTime is the primary key, so callers update and
 * delete with beans rebuilt from a script.
 */
@Entity(tableName = "taici")
public class TaiciBean extends BaseBean {
    @PrimaryKey
    private long createTime;
    private String title;
    private String content;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaiciBean that = (TaiciBean) o;
        // A bean with the same createTime but edited content is not equal to the stored one, yet
        // update or delete with it still reaches that row.
        return createTime == that.createTime &&
                Objects.equals(title, that.title) &&
                Objects.equals(content, that.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, content, createTime);
    }
}
