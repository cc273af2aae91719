/*
 * Holder for a buy product's formula table: the data source text plus one FormulaBean per
 * ingredient row. All of it is Serializable so it can travel in a Bundle, and formulaList stays
 * null until set.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;
import java.util.List;

/**
 * The formula (ingredient) table of a buy product, shown by the info dialog for a detail section
 * whose spread model is "formulaInformationInfo".
 */
public class BuyFormulaListEntity implements Serializable {
    private String dataSource;
    private List<FormulaBean> formulaList;

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public List<FormulaBean> getFormulaList() {
        return formulaList;
    }

    public void setFormulaList(List<FormulaBean> formulaList) {
        this.formulaList = formulaList;
    }

    public static class FormulaBean implements Serializable {
        /**
         * Name, amount and unit are kept as separate text fields; no number is parsed here.
         */
        private String name;
        private String content;
        private String unit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
