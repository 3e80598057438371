package com.bellabex.autopart.model.bean.maintenance;

import java.util.List;

/**
 * One replacement part in a tree of alternatives; level gives its depth and haschild says whether
 * it has further alternatives below it.
 */
public class PartDetailReplacementEntity {

    /**
     * 注:
     * 字段含义
     * pid: 对应零件Pid
     * counts: 3,//该替代件被推荐替换的次数
     * haschild: 0,// 0=没有，1=有下级替代件
     * level: 2//对应替代件层级，1级，2级，3级
     */

    public int level;
    public String prices;
    public String ptype;
    public int haschild;
    public String lable;
    public String pid;
    public String brandcn;
    public String num;
    public List<String> imgs;
    public int is_last;
    //    原零件的num
    public String parentnum;
    //    替换零件分组
    public String ridBrandCode;
    /**
     * This is a string, so it must be parsed before the greater-than-one check can be applied.
     */
    public String counts;//推荐次数，>1的即为推荐件
    public String advise;
}
