<?xml version="1.0" encoding="UTF-8"?>
<!-- Audit metrics as text: each construct, indented by depth, with its metric values ("!" past the threshold). -->
<xsl:stylesheet version="1.0"
                xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:a="http://xmlns.oracle.com/jdeveloper/1013/audit"
                exclude-result-prefixes="a">
  <xsl:output method="text"/>
  <xsl:param name="newline" select="'&#10;'"/>
  <xsl:key name="column" match="a:column" use="@id"/>

  <xsl:template match="/a:audit">
    <xsl:value-of select="a:title"/>
    <xsl:value-of select="$newline"/>
    <xsl:for-each select="//a:construct">
      <xsl:for-each select="ancestor::a:construct">
        <xsl:text>  </xsl:text>
      </xsl:for-each>
      <xsl:value-of select="a:label"/>
      <xsl:if test="string(a:kind)">
        <xsl:value-of select="concat(' (', a:kind, ')')"/>
      </xsl:if>
      <xsl:for-each select="a:values/a:value[string(.)]">
        <xsl:value-of select="concat(' ', key('column', @column)/a:label, '=', .)"/>
        <xsl:if test="@over-threshold = 'true'">!</xsl:if>
      </xsl:for-each>
      <xsl:value-of select="$newline"/>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
