package br.com.ralronex.client.config;

import org.springframework.cloud.openfeign.FeignFormatterRegistrar;
import org.springframework.context.annotation.Bean;
import org.springframework.format.datetime.standard.DateTimeFormatterRegistrar;

/**
 * Default configuration of every tributos client. Spring's default formatting sends LocalDate
 * request parameters in the locale's short style, so dates are formatted as ISO instead.
 */
public class ClientFeignConfiguration {

	@Bean
	public FeignFormatterRegistrar isoDateFormatterRegistrar() {
		return registry -> {
			DateTimeFormatterRegistrar registrar = new DateTimeFormatterRegistrar();
			// ISO makes a LocalDate go out as yyyy-MM-dd, the form the tests expect in query
			// strings.
			registrar.setUseIsoFormat(true);
			registrar.registerFormatters(registry);
		};
	}

}
