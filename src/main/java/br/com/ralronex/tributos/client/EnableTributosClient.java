/*
 * Meta-annotation for a Spring configuration class. It scans this package and its subpackages for
 * Feign clients, gives each scanned client ClientFeignConfiguration as its default configuration,
 * and registers ConfigurationHeadersRelay in the context.
 */
package br.com.ralronex.tributos.client;

import br.com.ralronex.client.config.ClientFeignConfiguration;
import br.com.ralronex.client.headers.relay.ConfigurationHeadersRelay;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Import;

/**
 * Runtime retention lets Spring find the meta-annotations below on the class where this annotation
 * is placed.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
@EnableFeignClients(basePackages = {"br.com.ralronex.tributos.client"}, defaultConfiguration = ClientFeignConfiguration.class)
@Import({ConfigurationHeadersRelay.class})
public @interface EnableTributosClient {
}
