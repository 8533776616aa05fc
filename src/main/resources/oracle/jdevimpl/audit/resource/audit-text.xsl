<?xml version="1.0" encoding="UTF-8"?>
<!-- Audit violations as text: for each file, its violations by line with rule and message. -->
<xsl:stylesheet version="1.0"
                xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:a="http://xmlns.oracle.com/jdeveloper/1013/audit"
                exclude-result-prefixes="a">
  <xsl:output method="text"/>
  <xsl:param name="newline" select="'&#10;'"/>
  <xsl:key name="violations" match="a:violation" use="a:location/@model"/>
  <xsl:key name="rule" match="a:rule" use="@id"/>

  <xsl:template match="/a:audit">
    <xsl:value-of select="a:title"/>
    <xsl:value-of select="$newline"/>
    <xsl:value-of select="concat(a:model-count, ' files, ', a:violation-count, ' violations (',
                                 a:error-count, ' errors, ', a:warning-count, ' warnings, ',
                                 a:incomplete-count, ' incomplete, ', a:advisory-count, ' advisories)')"/>
    <xsl:value-of select="$newline"/>
    <xsl:for-each select="a:models/a:model[key('violations', @id)]">
      <xsl:value-of select="$newline"/>
      <xsl:choose>
        <xsl:when test="a:file"><xsl:value-of select="a:file/a:path"/></xsl:when>
        <xsl:otherwise><xsl:value-of select="a:label"/></xsl:otherwise>
      </xsl:choose>
      <xsl:value-of select="$newline"/>
      <xsl:for-each select="key('violations', @id)">
        <xsl:sort select="a:location/a:line-number" data-type="number"/>
        <xsl:variable name="rule" select="key('rule', @rule)"/>
        <xsl:value-of select="concat('  ', a:location/a:line-number, ': ', $rule/a:label,
                                     ' (', $rule/a:severity, '): ', a:message)"/>
        <xsl:if test="@suppressed = 'true'"> [suppressed]</xsl:if>
        <xsl:value-of select="$newline"/>
      </xsl:for-each>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
