/*
 * Groups five advertisement slots, each a count plus a list of AdEntity; the last slot also
 * carries start-page settings. The slot objects are created along with the entity, so getAdv_56
 * through getAdv_69 return non-null until a setter replaces one with null. The lists and the
 * config inside each slot start as null. The four plain slot classes have identical fields but are
 * distinct types, so one can't be passed where another is expected.
 */
package com.dorvenix.repository.model;

import java.io.Serializable;
import java.util.List;

public class BuyHomePageEntity implements Serializable {
    
    /**
     * Creating the slots up front lets callers read getAdv_56().getList() without first
     * null-checking the slot; the list itself still needs a check.
     */
    private Adv56Bean adv_56 = new Adv56Bean();
    private Adv57Bean adv_57 = new Adv57Bean();
    private Adv58Bean adv_58 = new Adv58Bean();
    private Adv59Bean adv_59 = new Adv59Bean();
    private Adv69Bean adv_69 = new Adv69Bean();
    
    public Adv56Bean getAdv_56() {
        return adv_56;
    }
    
    public Adv57Bean getAdv_57() {
        return adv_57;
    }
    
    public Adv58Bean getAdv_58() {
        return adv_58;
    }
    
    public Adv59Bean getAdv_59() {
        return adv_59;
    }
    
    public Adv69Bean getAdv_69() {
        return adv_69;
    }
    
    public void setAdv_56(Adv56Bean adv_56) {
        this.adv_56 = adv_56;
    }
    
    public void setAdv_57(Adv57Bean adv_57) {
        this.adv_57 = adv_57;
    }
    
    public void setAdv_58(Adv58Bean adv_58) {
        this.adv_58 = adv_58;
    }
    
    public void setAdv_59(Adv59Bean adv_59) {
        this.adv_59 = adv_59;
    }
    
    public void setAdv_69(Adv69Bean adv_69) {
        this.adv_69 = adv_69;
    }
    
    /**
     * count is a separate int, not taken from list, so the two can disagree: a count of 3 can sit
     * beside a list of 2. The actual number of ads is list.size() once list is non-null.
     */
    public static class Adv56Bean implements Serializable {

        private int count;
        private List<AdEntity> list;
        
        public int getCount() {
            return count;
        }
        
        public List<AdEntity> getList() {
            return list;
        }
        
        public void setCount(int count) {
            this.count = count;
        }
        
        public void setList(List<AdEntity> list) {
            this.list = list;
        }
        
    }
    
    /**
     * Same fields as Adv56Bean, kept as its own type.
     */
    public static class Adv57Bean implements Serializable {

        private int count;
        private List<AdEntity> list;
        
        public int getCount() {
            return count;
        }
        
        public List<AdEntity> getList() {
            return list;
        }
        
        public void setCount(int count) {
            this.count = count;
        }
        
        public void setList(List<AdEntity> list) {
            this.list = list;
        }
    }
    
    public static class Adv58Bean implements Serializable {
        private int count;
        private List<AdEntity> list;
        
        public int getCount() {
            return count;
        }
        
        public List<AdEntity> getList() {
            return list;
        }
        
        public void setCount(int count) {
            this.count = count;
        }
        
        public void setList(List<AdEntity> list) {
            this.list = list;
        }
    }
    
    public static class Adv59Bean implements Serializable {
        private int count;
        private List<AdEntity> list;
        
        public int getCount() {
            return count;
        }
        
        public List<AdEntity> getList() {
            return list;
        }
        
        public void setCount(int count) {
            this.count = count;
        }
        
        public void setList(List<AdEntity> list) {
            this.list = list;
        }
    }
    
    /**
     * The only slot with a config; config stays null until setConfig runs, even though the slot
     * itself is created with the entity.
     */
    public static class Adv69Bean implements Serializable {
        
        private ConfigBean config;
        private int count;
        private List<AdEntity> list;
        
        public ConfigBean getConfig() {
            return config;
        }
        
        public int getCount() {
            return count;
        }
        
        public List<AdEntity> getList() {
            return list;
        }
        
        public void setConfig(ConfigBean config) {
            this.config = config;
        }
        
        public void setCount(int count) {
            this.count = count;
        }
        
        public void setList(List<AdEntity> list) {
            this.list = list;
        }
        
        /**
         * Two flags and a time value; the flags read false and the time reads 0 when unset, and no
         * unit or range is enforced.
         */
        public static class ConfigBean implements Serializable {
            
            private boolean appStartPageSkip;
            private int appStartPageTime;
            private boolean appStartPageSwitch;
            
            public int getAppStartPageTime() {
                return appStartPageTime;
            }
            
            public boolean isAppStartPageSkip() {
                return appStartPageSkip;
            }
            
            public boolean isAppStartPageSwitch() {
                return appStartPageSwitch;
            }
            
            public void setAppStartPageSkip(boolean appStartPageSkip) {
                this.appStartPageSkip = appStartPageSkip;
            }
            
            public void setAppStartPageTime(int appStartPageTime) {
                this.appStartPageTime = appStartPageTime;
            }
            
            public void setAppStartPageSwitch(boolean appStartPageSwitch) {
                this.appStartPageSwitch = appStartPageSwitch;
            }
        }
        
    }
}
